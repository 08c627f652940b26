/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.alberio.punjabisongs;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.alberio.punjabisongs.permission.C2D_MESSAGE";
    }
}
