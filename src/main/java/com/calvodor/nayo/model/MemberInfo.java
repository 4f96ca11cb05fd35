/*
 * Keeps one member's profile fields in a single shared object reached through getInstance, so
 * screens that fill in different fields all write to the same instance. isAllMessageFillIn decides
 * which fields are required from the stored sex. saveMemberState and restoreMemberState copy the
 * fields into and out of an Android Bundle under the TAG_ keys, so the data survives a screen
 * being destroyed. Both methods must use the same key for the same field. getInstance(true) drops
 * the current object and hands out an empty one.
 */
package com.calvodor.nayo.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.calvodor.nayo.enums.SexType;
import com.calvodor.nayo.lib.model.ContentCard;
import com.calvodor.nayo.lib.util.ParseUtils;

import java.io.Serializable;

public class MemberInfo implements Serializable {
	/**
	 * The shared instance. getInstance creates it, and getInstance(true) replaces it.
	 */
	private static MemberInfo holder;

	/**
	 * All profile values are kept as strings, including height, weight, income and the showLayer
	 * flag. showLayer is parsed only when it is read in isAllMessageFillIn.
	 */
	private String birthday, income, imgUrl, code, height /*身高*/, weight /*体重*/,mobile, nickName, password, sex, playedGoal, interestSex, interestRelationShip, showLayer;
	private ContentCard mLayerBean;

	/**
	 * Bundle keys for saveMemberState and restoreMemberState. Each key is decoded once, when the
	 * class loads. Saving and restoring stay in step only because both methods pair each field
	 * with the same constant.
	 */
	private static final String TAG_MOB = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_BIR = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_SEX = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_IMG = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_PSW = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_NICK = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_HEI = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_IN = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_WEI = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_GOAL = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_LAYER = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_BEAN = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});
	private static final String TAG_CODE = encoded.DecoderHolder.Messages.decode(new byte[] {}, new byte[] {});

	/**
	 * Private, so the only way to get an instance is through getInstance.
	 */
	private MemberInfo() {

	}

	/**
	 * Returns the existing instance, or creates one, without discarding the current data.
	 */
	public static MemberInfo getInstance() {
		return getInstance(false);
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCode() {
		return code;
	}

	public String getHeight() {
		return height;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIncome() {
		return income;
	}

	public String getInterestRelationShip() {
		return interestRelationShip;
	}

	public String getInterestSex() {
		return interestSex;
	}

	public ContentCard getLayerBean() {
		return mLayerBean;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPassword() {
		return password;
	}

	public String getPlayedGoal() {
		return playedGoal;
	}

	public String getSex() {
		return sex;
	}

	public String getShowLayer() {
		return showLayer;
	}

	public String getWeight() {
		return weight;
	}

	/**
	 * Mobile and nickName are required for every member. If sex is neither MALE nor FEMALE, the
	 * result is always false. For example, a MALE member with mobile, nickName, birthday and
	 * income set and showLayer "true" still returns false while playedGoal is empty.
	 */
	public boolean isAllMessageFillIn() {
		boolean mine_info = !(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(nickName));
		if (isMale()) {
			// With false passed as the fallback, a null or unparsable showLayer leaves playedGoal
			// optional.
			boolean form = ParseUtils.parseBoolean(showLayer, false);
			mine_info = mine_info && !(TextUtils.isEmpty(birthday)
					|| TextUtils.isEmpty(income));
			if (form) {
				return mine_info && !TextUtils.isEmpty(playedGoal);
			} else {
				return mine_info;
			}
		} else if (isFemale()) {
			mine_info = mine_info && !(TextUtils.isEmpty(birthday)
					|| TextUtils.isEmpty(height) || TextUtils.isEmpty(weight));
			return mine_info;
		}
		return false;
	}

	public boolean isFemale() {
		// Compares with the enum constant's name, so sex must hold exactly "FEMALE". Letter case
		// matters, and a null sex is neither male nor female.
		return TextUtils.equals(sex, SexType.FEMALE.name());
	}

	public boolean isMale() {
		return TextUtils.equals(sex, SexType.MALE.name());
	}

	// 设置信息在界面销毁的时候还存在
	public void restoreMemberState(Bundle bundle) {
		if (bundle != null) {
			String mobile = bundle.getString(TAG_MOB);
			String birthday = bundle.getString(TAG_BIR);
			String sex = bundle.getString(TAG_SEX);
			String imgUrl = bundle.getString(TAG_IMG);
			String password = bundle.getString(TAG_PSW);
			String nickName = bundle.getString(TAG_NICK);
			// The local names here do not match the fields they fill. The TAG_HEI value goes to
			// height, TAG_IN to income and TAG_WEI to weight, as the assignments below show.
			String age = bundle.getString(TAG_HEI);
			String education = bundle.getString(TAG_IN);
			String code = bundle.getString(TAG_CODE);
			String interestSex = bundle.getString(TAG_WEI);
			String playedGoal = bundle.getString(TAG_GOAL);
			String showLayer = bundle.getString(TAG_LAYER);
			Serializable what = bundle.getSerializable(TAG_BEAN);

			if (!TextUtils.isEmpty(mobile)) {
				this.mobile = mobile;
			}
			if (!TextUtils.isEmpty(birthday)) {
				this.birthday = birthday;
			}
			if (!TextUtils.isEmpty(sex)) {
				this.sex = sex;
			}
			if (!TextUtils.isEmpty(imgUrl)) {
				this.imgUrl = imgUrl;
			}
			if (!TextUtils.isEmpty(password)) {
				this.password = password;
			}
			if (!TextUtils.isEmpty(nickName)) {
				this.nickName = nickName;
			}
			if (!TextUtils.isEmpty(age)) {
				this.height = age;
			}
			if (!TextUtils.isEmpty(education)) {
				this.income = education;
			}
			if (!TextUtils.isEmpty(interestSex)) {
				this.weight = interestSex;
			}
			if (!TextUtils.isEmpty(playedGoal)) {
				this.playedGoal = playedGoal;
			}
			if (!TextUtils.isEmpty(code)) {
				this.code = code;
			}
			if (!TextUtils.isEmpty(showLayer)) {
				this.showLayer = showLayer;
			}
			// The card is restored only when the stored object really is a ContentCard. A missing
			// key or another type leaves mLayerBean unchanged.
			if (what instanceof ContentCard) {
				mLayerBean = (ContentCard) what;
			}
		}
	}

	/**
	 * Writes twelve string fields plus the card, null values included. interestSex and
	 * interestRelationShip are not written, so restoreMemberState cannot bring them back. A null
	 * bundle is ignored.
	 */
	public void saveMemberState(Bundle bundle) {
		if (bundle != null) {
			bundle.putString(TAG_MOB, mobile);
			bundle.putString(TAG_BIR, birthday);
			bundle.putString(TAG_SEX, sex);
			bundle.putString(TAG_IMG, imgUrl);
			bundle.putString(TAG_PSW, password);
			bundle.putString(TAG_NICK, nickName);
			bundle.putString(TAG_HEI, height);
			bundle.putString(TAG_IN, income);
			bundle.putString(TAG_WEI, weight);
			bundle.putString(TAG_CODE, code);
			bundle.putString(TAG_GOAL, playedGoal);
			bundle.putString(TAG_LAYER, showLayer);
			bundle.putSerializable(TAG_BEAN, mLayerBean);
		}
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setInterestRelationShip(String interestRelationShip) {
		this.interestRelationShip = interestRelationShip;
	}

	public void setInterestSex(String interestSex) {
		this.interestSex = interestSex;
	}



	public void setLayerBean(ContentCard mLayerBean) {
		this.mLayerBean = mLayerBean;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPlayedGoal(String playedGoal) {
		this.playedGoal = playedGoal;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShowLayer(String showLayer) {
		this.showLayer = showLayer;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * With reset true, the old instance is dropped before the check, so a new empty MemberInfo is
	 * built. Callers still holding the old reference keep their old object. The synchronized block
	 * makes two threads that both find holder null create only one instance between them.
	 */
	public static MemberInfo getInstance(boolean reset) {
		if (reset)
			holder = null;
		if (holder == null) {
			synchronized (MemberInfo.class) {
				if (holder == null) {
					holder = new MemberInfo();
				}
			}
		}
		return holder;
	}
}
