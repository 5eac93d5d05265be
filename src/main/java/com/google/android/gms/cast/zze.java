/*
 * Builds one of several API clients from a single set of connection arguments, with the integer
 * fixed at construction choosing which client. `buildClient` handles tags 0, 1, 2, 4, 5 and 6, and
 * `buildClient$1` handles tag 3; any other tag is passed to the superclass. Each branch casts the
 * options object to the type it expects, so pairing a tag with the wrong options type fails with
 * `ClassCastException`.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.animation.Scale$$ExternalSyntheticOutline0;
import androidx.tracing.Trace;

import com.caverock.androidsvg.SVGAndroidRenderer;
import com.google.android.gms.cast.framework.zzy;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.internal.cast.zzfi;
import com.google.android.gms.internal.cast.zzfv;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class zze extends Trace {
    /**
     * The branch selector for both build methods. It is final and set only in the constructor, so
     * an instance always builds the same kind of client.
     */
    public final int $r8$classId;

    public zze(int i) {
        this.$r8$classId = i;
    }

    // Each instance builds the client of the API selected by $r8$classId.
    @Override // androidx.tracing.Trace
    public final Api.Client buildClient(Context context, Looper looper, SVGAndroidRenderer renderer, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        switch (this.$r8$classId) {
            case 1:
                Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
                // The options are cast only to check their type and are not passed on. A
                // non-`NoOptions` value throws here before any client is created.
                return new zzo(context, looper, 161, renderer, connectionCallbacks, onConnectionFailedListener);
            case 2:
                Cast.CastOptions castOptions = (Cast.CastOptions) apiOptions;
                // Runs the not-null check on the options before `zza`, `zzc` and `zze` are read
                // below.
                zzah.checkNotNull("Setting the API options is required.", castOptions);
                Object internalConstant = com.google.android.gms.cast.internal.zzy.zze;
                // Both callback objects must be `zabq` instances. Any other implementation of the
                // interfaces throws `ClassCastException` here, unlike tag 5, which passes them
                // through uncast.
                zabq callbacksImpl = (zabq) connectionCallbacks;
                zabq listenerImpl = (zabq) onConnectionFailedListener;
                CastDevice castDevice = castOptions.zza;
                Bundle bundle = castOptions.zzc;
                // Tag 2 passes `castOptions.zze` after the bundle, while tag 0 passes `zzb` before
                // it, so the two Cast branches read different option fields.
                return new com.google.android.gms.cast.internal.zzy(context, looper, renderer, castDevice, 0, bundle, castOptions.zze, callbacksImpl, listenerImpl);
            case 4:
                zzfi internalOptions = (zzfi) apiOptions;
                return new zzfv(context, looper, renderer, (zabq) connectionCallbacks, (zabq) onConnectionFailedListener);
            case 5:
                SignInOptions signInOptions = (SignInOptions) apiOptions;
                // Calling `getClass()` throws `NullPointerException` for a null renderer, before
                // `matrixStack` is read.
                renderer.getClass();
                // `matrixStack` is read as a nullable `Integer` session id. With 7, the bundle
                // gets sessionId 7; with null, the key is left out.
                Integer sessionId = (Integer) renderer.matrixStack;
                Bundle bundle2 = new Bundle();
                // Every other sign-in entry is a fixed default: no requested account, no offline
                // access or ID token, and prompt mode on. Nothing here is read from
                // `signInOptions`.
                bundle2.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                if (sessionId != null) {
                    bundle2.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId.intValue());
                }
                bundle2.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle2.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle2.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle2.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle2.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle2.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle2.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle2.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClientImpl(context, looper, renderer, bundle2, connectionCallbacks, onConnectionFailedListener);
            case 6:
                // Tag 6 builds no client; it throws whatever the helper returns for the given
                // options.
                throw Scale$$ExternalSyntheticOutline0.m(apiOptions);
            case 0:
                Cast.CastOptions castOptions2 = (Cast.CastOptions) apiOptions;
                zzah.checkNotNull("Setting the API options is required.", castOptions2);
                Object internalConstant2 = zzx.zze;
                zabq callbacksImpl2 = (zabq) connectionCallbacks;
                zabq listenerImpl2 = (zabq) onConnectionFailedListener;
                CastDevice castDevice2 = castOptions2.zza;
                zzy frameworkArg = castOptions2.zzb;
                Bundle bundle3 = castOptions2.zzc;
                return new zzx(context, looper, renderer, castDevice2, 0, frameworkArg, bundle3, callbacksImpl2, listenerImpl2);
            default:
                // Tags handled nowhere in this switch, including 3, are sent to the superclass's
                // version.
                return super.buildClient(context, looper, renderer, apiOptions, connectionCallbacks, onConnectionFailedListener);
        }
    }

    @Override // androidx.tracing.Trace
    public final Api.Client buildClient$1(Context context, Looper looper, SVGAndroidRenderer renderer, Object apiOptions, zabq callbacks, zabq failedListener) {
        switch (this.$r8$classId) {
            case 3:
                // The options must be `TelemetryLoggingOptions`, and they are passed straight to
                // the client.
                return new zap(context, looper, renderer, (TelemetryLoggingOptions) apiOptions, callbacks, failedListener);
            default:
                return super.buildClient$1(context, looper, renderer, apiOptions, callbacks, failedListener);
        }
    }
}
