package com.baidu.frontia.api;

/**
 * Stand-in for Baidu Frontia's FrontiaAuthorization (no registry serves Frontia): only holds
 * the MediaType names the app passes to FrontiaSocialShare.
 */
public class FrontiaAuthorization {

	public enum MediaType {
		WEIXIN, SINAWEIBO, QZONE, QQFRIEND
	}
}
