/*
 * Serializable holder for another user's basic profile: account id, avatar, nick name and sex.
 * Each is kept as a string with plain accessors, and nothing here checks sex against SexType.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class UserProfile2 implements Serializable {
	
	private String accountId;
	private String avatarGif;
	private String nickName;
	private String sex;

	public String getAccountId() {
		return accountId;
	}

	public String getAvatarGif() {
		return avatarGif;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSex() {
		return sex;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAvatarGif(String avatarGif) {
		this.avatarGif = avatarGif;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
