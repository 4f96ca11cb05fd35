/*
 * Builds the push payload map for an outgoing IM message. buildPayloadMap records the session type
 * and, for team or P2P sessions, an account id. It then calls fillPushPayload, which adds a nested
 * JSON object holding an intent serialized as a URI string built from those values.
 * attachPushPayload adds three values from the default KeyValueStore to that map and sets it on
 * the message. A null message yields no map, and the message is left untouched.
 */
package com.calvodor.nayo.im.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.config3.StringTable;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.lib.util.KeyValueStore;

import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPayloadUtils {

  public static void fillPushPayload(Map<String, Object> payload, int sessionType,
      String fromAccountId) {
    // The account id is passed to String.format first and the session type second, so the decoded
    // format's placeholders must follow that order.
    String action = DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
    Intent intent = new Intent(action);
    String data = String
        .format(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), fromAccountId,
            sessionType);
    intent.setData(Uri.parse(data));
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // URI_INTENT_SCHEME serializes the action, data URI and flags into one string that
    // Intent.parseUri can turn back into an equivalent intent.
    String intentStr = intent.toUri(Intent.URI_INTENT_SCHEME);
    JSONObject extendJson = new JSONObject();
    JSONObject backgroundJson = new JSONObject();
    String extendKeyInBackground = DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {});
    String action_key = DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {});
    try {

      // The inner object holds a fixed value of 1 and the intent string. It is placed in an outer
      // object under one key, and that outer object goes into the payload under another key.
      backgroundJson
          .putOpt(DecoderHolder.Messages
              .decode(new byte[] {}, new byte[] {}), 1)
          .putOpt(action_key, intentStr);

      extendJson.putOpt(extendKeyInBackground, backgroundJson);
      payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}),
          extendJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void attachPushPayload(IMMessage message) {
    Map<String, Object> payload = buildPayloadMap(message);
    if (payload != null) {
      // These three entries are added after buildPayloadMap returns, so they sit in the same map
      // as the session type, account and nested object.
      payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}),
          KeyValueStore.getDefaultInstance().getString(StringTable.FIRST_PUSH_VALUE));
      payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}),
          KeyValueStore.getDefaultInstance().getString(StringTable.SECOND_PUSH_VALUE));
      payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}),
          KeyValueStore.getDefaultInstance().getString(StringTable.THIRD_PUSH_VALUE));
      message.setPushPayload(payload);
    }
  }

  public static Map<String, Object> buildPayloadMap(IMMessage message) {
    // The account starts empty, so for session types other than Team and P2P no account entry is
    // added and the intent data is formatted with an empty account.
    String fromAccountId = "";
    if (message == null) {
      return null;
    }
    Map<String, Object> payload = new HashMap<>();
    // The null check above must come first, because this line dereferences the message to get its
    // session type's integer value.
    int sessionType = message.getSessionType().getValue();
    payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}), sessionType);

    // Team messages use the session id, and P2P messages use the sender account.
    if (message.getSessionType() == SessionTypeEnum.Team) {
      fromAccountId = message.getSessionId();
    } else if (message.getSessionType() == SessionTypeEnum.P2P) {
      fromAccountId = message.getFromAccount();
    }
    if (!TextUtils.isEmpty(fromAccountId)) {
      payload.put(DecoderHolder.Messages.decode(new byte[] {}, new byte[] {}),
          fromAccountId);
    }
    // fillPushPayload runs even when the account is empty, so the nested intent entry is always
    // present in a returned map.
    fillPushPayload(payload, sessionType, fromAccountId);
    return payload;
  }

}
