package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK (not used here): only the Graph /me request. Nothing is sent: it
 * answers on the main looper with the stand-in account's fields that "fields" asks for (default
 * id,name) when the token is that account's, and with no object for another token or none.
 */
public final class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject obj, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void executeAsync() {
    JSONObject me = accessToken != null && LoginManager.USER_ID.equals(accessToken.getUserId()) ? me() : null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback != null) {
        callback.onCompleted(me, new GraphResponse());
      }
    });
  }

  private JSONObject me() {
    String fields = parameters == null ? null : parameters.getString("fields");
    JSONObject me = new JSONObject();
    try {
      for (String field : (fields == null ? "id,name" : fields).split(",")) {
        switch (field.trim()) {
          case "id":
            me.put("id", LoginManager.USER_ID);
            break;
          case "name":
            me.put("name", LoginManager.USER_NAME);
            break;
          case "email":
            me.put("email", LoginManager.USER_EMAIL);
            break;
          case "picture":
            String url = ImageRequest.getProfilePictureUri(LoginManager.USER_ID, 50, 50, null).toString();
            me.put("picture", new JSONObject().put("data", new JSONObject().put("url", url)));
            break;
          default:
            break;
        }
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return me;
  }
}
