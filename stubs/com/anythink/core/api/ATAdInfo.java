// Stand-in for the AnyThink ad SDK, served by no registry reachable here: what is known of a
// shown ad; the stand-in ad has no data behind it.
package com.anythink.core.api;

public class ATAdInfo {
}
