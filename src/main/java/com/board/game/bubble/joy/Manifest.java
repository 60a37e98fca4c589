/*
 * Holds a custom broadcast permission name as a compile-time string constant.
 */
package com.board.game.bubble.joy;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST= "com.lanvomex.bubble.shooter.game.permission.KW_SDK_BROADCAST";
    }
}
