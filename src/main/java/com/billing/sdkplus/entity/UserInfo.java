/*
 * Holds a 360 user's id and name, set once at construction and read through getters.
 */
package com.billing.sdkplus.entity;

/**
 * The signed-in 360 user.
 */
public class UserInfo {

	private String id;

	private String name;

	public UserInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
