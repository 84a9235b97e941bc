package com.melvenor.game.sdk.task;

import java.util.Map;

/** Stand-in for the game SDK's HTTP answer handler, which TwitterRestClient calls. */
public abstract class SdkAsyncHttpStandardResponseHandler {

    public abstract void onSuccess(int statusCode, Map<String, String> headers, byte[] response);

    public abstract void onFailure(int statusCode, Map<String, String> headers, byte[] responseBody, Throwable error);
}
