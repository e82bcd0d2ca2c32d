/*
 * Returns a new share object on each call.
 */
package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaSocialShare;

/**
 * Stand-in for Baidu Frontia's Frontia entry point (no registry serves Frontia): hands out a
 * new plain share object.
 */
public class Frontia {

	public static FrontiaSocialShare getSocialShare() {
		return new FrontiaSocialShare();
	}
}
