// Stand-in for the AnyThink ad SDK, served by no registry reachable here: the ad network's
// parameters for a splash request. No ad network is reached, so nothing reads the ad source id.
package com.anythink.core.api;

public abstract class ATMediationRequestInfo {
    public void setAdSourceId(String adSourceId) {
    }
}
