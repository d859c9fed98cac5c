/*
 * Declares the callbacks that receive a successful JSON reply or report a failure.
 */
package com.dalbevia.eslive.HttpHandler;

import org.json.JSONObject;

public abstract class HttpEventHandler {
		public abstract void httpSucessHandler(JSONObject json);
		public abstract void httpFailHandler();
}
