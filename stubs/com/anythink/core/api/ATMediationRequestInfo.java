// Stand-in for the AnyThink ad SDK, served by no registry reachable here: the ad network's
// parameters for a splash request.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
