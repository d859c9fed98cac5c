/*
 * Builds and handles the user's contact (address) requests for one of three services: list, edit,
 * or delete. The service given to the constructor picks both the request builder and the response
 * handler. Every request carries the session's user id and access token, and edit and delete also
 * read fields from the data Bundle. On a successful response, each handler updates the user's
 * cached contact list and the local database. Each handler then posts a ContactEvent carrying the
 * final error code and message.
 */
package com.u9.ueslive.platform.user.task;

import android.os.Bundle;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.Utils;
import com.u9.ueslive.platform.user.event.ContactEvent;
import com.u9.ueslive.platform.user.model.Contact;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.platform.UserPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 联系方式Task
 */
public class ContactTask extends ServiceTaskBase{
	/**
	 * 用户平台
	 */
	private UserPlatform userPlatform;
	/**
	 * 数据
	 */
	private Bundle data;
	
	/**
	 * 构造函数
	 * @param userPlatform 用户平台
	 * @param data 数据
	 */
	public ContactTask(Constants.Services service, UserPlatform userPlatform, Bundle data) {
		super(service);
		this.userPlatform = userPlatform;
		this.data = data;
	}

	@Override
	protected Map<String, String> buildRequest() {
		L.d("ContactTask.buildRequest()");
		Map<String, String> map = new HashMap<String, String>();
		// Any service other than the three contact services leaves the map empty.
		switch (service) {
		case USER_CONTACT_LIST:
			buildGetContactListRequest(map);
			break;
		case USER_CONTACT_EDIT:
			buildEditContactRequest(map);
			break;
		case USER_CONTACT_DELETE:
			buildDeleteContactRequest(map);
			break;
		}
		return map;
	}

	@Override
	protected void onResponse(Response response) {
		L.d("ContactTask.onResponse()");
		switch (service) {
		case USER_CONTACT_LIST:
			onContactListResponse(response);
			break;
		case USER_CONTACT_EDIT:
			onEditContactResponse(response);
			break;
		case USER_CONTACT_DELETE:
			onDeleteContactResponse(response);
			break;
		}
	}
	
	/**
	 * 获取联系方式列表
	 * @param map 请求数据
	 */
	private void buildGetContactListRequest(Map<String, String> map) {
		L.d("ContactTask.buildGetContactListRequest()");
		Session session = userPlatform.getSession();
		map.put("userid", session.getUserId());
		map.put("sessionid", session.getAccessToken());		
	}
	
	/**
	 * 编辑联系方式（保存或更新）
	 * @param map 请求数据
	 */
	private void buildEditContactRequest(Map<String, String> map) {
		L.d("ContactTask.buildEditContactRequest()");
		Session session = userPlatform.getSession();
		map.put("userid", session.getUserId());
		map.put("sessionid", session.getAccessToken());
		// Bundle.getLong returns 0 when "id" is absent, so the request then sends "0".
		map.put("id", String.valueOf(data.getLong("id")));
		map.put("name", data.getString("name"));
		map.put("province", data.getString("province"));
		map.put("city", data.getString("city"));
		map.put("county", data.getString("county"));
		map.put("zipcode", data.getString("zipcode"));
		map.put("address", data.getString("address"));
	}
	
	/**
	 * 删除联系方式
	 * @param map 请求数据
	 */
	private void buildDeleteContactRequest(Map<String, String> map) {
		L.d("ContactTask.buildEditContactRequest()");
		Session session = userPlatform.getSession();
		map.put("userid", session.getUserId());
		map.put("sessionid", session.getAccessToken());		
		map.put("id", String.valueOf(data.getLong("id")));
	}
	
	/**
	 * 处理联系方式列表响应
	 * @param response 响应
	 */
	private void onContactListResponse(Response response) {
		L.d("ContactTask.onContactListResponse()");
		// This local list shadows the data Bundle field inside this method; it stays null unless
		// the response succeeds.
		List<Contact> data = null;
		if (response.getError() == Constants.ErrorCodes.SUCCESS) {
			JSONTokener jt = new JSONTokener(response.getData());
			User user = userPlatform.getUser();
			try {
				data = new ArrayList<Contact>();
				JSONArray ja = (JSONArray) jt.nextValue();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					Contact contact = new Contact();
					contact.fromJson(jo);
					// Entries whose parsed id is zero or negative are dropped, so only contacts
					// with a positive id reach the cache and the database.
					if(contact.getId() > 0){
						data.add(contact);	
					}
				}
				// The list is sorted by Contact's natural ordering before it replaces the user's
				// cached contacts.
				Collections.sort(data);
				user.setContacts(data);
			} catch (JSONException e) {
				L.e(e);
				// Overwriting the error makes the posted event report a data error even though the
				// network call succeeded.
				response.setError(Constants.ErrorCodes.NET_DATA_ERROR);
				response.setErrorMessage("JSON格式错误");
			}
		}
		// The event is posted before the database is written, so listeners may run before the
		// local copy is refreshed.
		RyEvent.post(new ContactEvent(ContactEvent.EventCode.LIST, response.getError(),
				response.getErrorMessage()));
		//添加或修改数据库
		if( data != null && data.size() > 0){
			Contact.queryByUserId(userPlatform.getContext(),
					userPlatform.getUser().getUserId());
			Contact.saveContactsToDb(userPlatform.getContext(), data);
		}
		
	}
	
	/**
	 * 联系方式添加或编辑响应
	 * @param response 响应
	 */
	private void onEditContactResponse(Response response) {
		L.d("ContactTask.onEditContactResponse()");
		// The response is matched to the Contact object stored under "contact", not to the
		// separate fields the request was built from.
		Contact contact = (Contact) data.getSerializable("contact");
		// isAdd is captured before the id is replaced, so the event type still reflects the
		// original request.
		boolean isAdd = contact.getId() == 0;
		if(response.getError() == Constants.ErrorCodes.SUCCESS){
			try {
				// A new contact gets its id from the "id" field of the response object; 0L is
				// passed to parseNumber as the fallback value.
				if (contact.getId() == 0) {//添加的时候有id
					JSONTokener jt = new JSONTokener(response.getData());
					JSONObject jo = (JSONObject) jt.nextValue();
					contact.setId(Utils.parseNumber(jo.getString("id"), 0L));
					List<Contact> contacts = userPlatform.getUser().getContacts();
					// If the user's contacts were never loaded, the new contact is only saved to
					// the database.
					if (contacts != null) {
						contacts.add(contact);
						Collections.sort(contacts);
					}
				}
				contact.saveToDb(userPlatform.getContext());
			} catch (JSONException e) {
				L.e(e);
				response.setError(Constants.ErrorCodes.NET_DATA_ERROR);
				response.setErrorMessage("JSON格式错误");
			}
		}
		// The choice between ADD and EDIT depends only on the original id, not on success; for
		// example, a contact with id 0 posts ADD even when the server returned an error.
		if (isAdd) {
			RyEvent.post(new ContactEvent(ContactEvent.EventCode.ADD,response.getError(),response.getErrorMessage()));
		} else {
			// 联系方式时，本地也更新
			RyEvent.post(new ContactEvent(ContactEvent.EventCode.EDIT,response.getError(),response.getErrorMessage()));
		}
		
	}
	
	/**
	 * 联系方式删除响应
	 * @param response 响应
	 */
	private void onDeleteContactResponse(Response response) {
		L.d("ContactTask.onEditContactResponse()");
		if (response.getError() == Constants.ErrorCodes.SUCCESS) {
			long id = data.getLong("id");
			// An id of 0, which is also what getLong returns when the key is missing, skips the
			// local delete.
			if (id != 0) {// 服务器删除成功后删除本地的
				Contact.deleteById(userPlatform.getContext(), id);
				List<Contact> contacts = userPlatform.getUser().getContacts();
				if (contacts != null) {
					for (Contact contact : contacts) {
						if (id == contact.getId()) {
							contacts.remove(contact);
							// Breaking right after remove stops the for-each iterator from
							// advancing over a modified list, which would otherwise throw
							// ConcurrentModificationException.
							break;
						}
					}
				}
			}
		}
		RyEvent.post(new ContactEvent(ContactEvent.EventCode.DELETE,response.getError(),response.getErrorMessage()));
		
	}
}
