package com.baidu.frontia.api;

/**
 * Stand-in for Baidu Frontia's FrontiaSocialShareListener (no registry serves Frontia): the
 * result callback of FrontiaSocialShare.show.
 */
public interface FrontiaSocialShareListener {

	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
