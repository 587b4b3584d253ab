package com.scoreloop.client.android.core.controller;

/**
 * Stand-in for Scoreloop's observer of a request: told when it has failed or been answered.
 */
public interface RequestControllerObserver {

	void requestControllerDidFail(RequestController aRequestController, Exception anException);

	void requestControllerDidReceiveResponse(RequestController aRequestController);
}
