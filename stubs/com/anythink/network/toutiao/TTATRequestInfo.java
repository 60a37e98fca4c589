// Stand-in for the AnyThink ad SDK, served by no registry reachable here: the Pangle network's
// parameters for a splash request. No network is reached.
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {
    public TTATRequestInfo(String appId, String slotId, boolean personalized) {
    }
}
