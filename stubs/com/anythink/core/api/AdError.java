// Stand-in for the AnyThink ad SDK, served by no registry reachable here: why an ad failed.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** Names the code and the description, for a log line. */
    public String printStackTrace() {
        return "code[ " + code + " ], desc[ " + desc + " ]";
    }
}
