package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login operation.
 *
 * @property accessToken The new access token.
 * @property recentlyGrantedPermissions Permissions that were recently granted by the user.
 * @property recentlyDeniedPermissions Permissions that were recently denied by the user.
 */
public data class LoginResult(
        val accessToken: AccessToken,
        val authenticationToken: AuthenticationToken?,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Constructor.
     *
     * @param accessToken The new access token.
     * @param recentlyGrantedPermissions Permissions that were recently granted by the user.
     * @param recentlyDeniedPermissions Permissions that were recently denied by the user.
     */
    constructor(
            accessToken: AccessToken,
            recentlyGrantedPermissions: Set<String>,
            recentlyDeniedPermissions: Set<String>
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}
