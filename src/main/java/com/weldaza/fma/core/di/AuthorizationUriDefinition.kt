package com.weldaza.fma.core.di

import android.net.Uri
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition supplying the redirect URI used by the authorization flow. */
internal class AuthorizationUriDefinition : Function2<Scope, ParametersHolder, Uri> {
    /**
     * Ignores scope and parameters; every call parses the same fixed custom-scheme URI, so one
     * shared instance suffices.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Uri =
        Uri.parse("com.example.studioapp://authorize")

    internal companion object {
        val instance = AuthorizationUriDefinition()
    }
}
