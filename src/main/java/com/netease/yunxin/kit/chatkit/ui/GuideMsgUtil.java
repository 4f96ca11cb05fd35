/*
 * Chooses which guide applies to a message: the first entry in list order whose code equals the
 * guide type's ordinal, whose person flag fits the message direction and whose time window covers
 * the message.
 */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.lib.model.GuideInfoBean;
import com.calvodor.nayo.lib.model.GuideType;

import java.util.List;

public class GuideMsgUtil {
  public static GuideInfoBean getTypedMessageGuide(
      IMMessage message, List<GuideInfoBean> guides, GuideType type) {
    boolean isCallOut = message.getDirect() == MsgDirectionEnum.Out ? Boolean.TRUE : Boolean.FALSE;
    for (GuideInfoBean guide : guides) {
      if (guide.getGuideCode() == type.ordinal()) {
        // A person value of "1" matches outgoing messages and "0" matches incoming ones. Any other
        // value never matches.
        if (("1".equals(guide.getGuidePerson()) && isCallOut)
            || ("0".equals(guide.getGuidePerson()) && !isCallOut)) {
          if (isGuiding(message, guide)) {
            return guide;
          }
        }
      }
    }
    return null;
  }

  public static boolean isGuiding(IMMessage message, GuideInfoBean guide) {
    // A message time of zero is replaced by the current clock. Both bounds are inclusive, so a
    // time equal to the guide's end time still counts.
    long time = message.getTime() == 0 ? System.currentTimeMillis() : message.getTime();
    return time >= guide.getGuideStartTime() && time <= guide.getGuideEndTime();
  }
}
