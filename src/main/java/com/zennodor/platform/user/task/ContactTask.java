/*
 * Runs one of three contact services (list, add or edit, delete) for the signed-in user.
 * buildRequest fills a string map from the session and the constructor's Bundle. onResponse
 * branches on the same service value to parse the reply, update the user's in-memory contact list
 * and the local database, and post a ContactEvent carrying the response's error code and message.
 * The service chosen at construction decides which Bundle keys must be present.
 */
package com.zennodor.platform.user.task;

import android.os.Bundle;

import com.zennodor.platform.Constants.ErrorCodes;
import com.zennodor.platform.Constants.Services;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.ServiceTaskBase;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.Utils;
import com.zennodor.platform.user.event.ContactEvent;
import com.zennodor.platform.user.event.ContactEvent.EventCode;
import com.zennodor.platform.user.model.Contact;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.zennodor.platform.user.platform.UserPlatform;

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
 * @category 用户模块
 * */
public class ContactTask extends ServiceTaskBase {
	/**
	 * Supplies the session for requests, and the user and context used when handling responses.
	 */
	private UserPlatform userPlatform;
	/**
	 * Edit reads "id" and the address fields when building, and a Serializable "contact" when
	 * handling the reply; delete reads only "id".
	 */
	private Bundle data;
	
	public ContactTask(Services service, UserPlatform userPlatform, Bundle data) {
		super(service);
		this.userPlatform = userPlatform;
		this.data = data;
	}

	/**
	 * Any service outside the three cases yields an empty request map, and onResponse then does
	 * nothing, so no event is posted.
	 */
	@Override
	protected Map<String, String> buildRequest() {
		L.d("ContactTask.buildRequest()");
		
		Map<String, String> request = new HashMap<String, String>();
		
		switch (service) {
		case USER_CONTACT_LIST:
			buildGetContactListRequest(request);
			break;
		case USER_CONTACT_EDIT:
			buildEditContactRequest(request);
			break;
		case USER_CONTACT_DELETE:
			buildDeleteContactRequest(request);
			break;

		default:
			break;
		}
		
		return request;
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

		default:
			break;
		}
	}

	private void buildGetContactListRequest(Map<String, String> request) {
		L.d("ContactTask.buildGetContactListRequest()");
		
		Session session = userPlatform.getSession();
		
		request.put("userid", session.getUserId());
		request.put("sessionid", session.getAccessToken());
	}

	private void buildEditContactRequest(Map<String, String> request) {
		L.d("ContactTask.buildEditContactRequest()");
		
		Session session = userPlatform.getSession();
		
		request.put("userid", session.getUserId());
		request.put("sessionid", session.getAccessToken());
		// Bundle.getLong returns 0 for a missing key, so an absent "id" is sent as "0".
		request.put("id", String.valueOf(data.getLong("id")));
		request.put("name", data.getString("name"));
		request.put("province", data.getString("province"));
		request.put("city", data.getString("city"));
		request.put("county", data.getString("county"));
		request.put("zipcode", data.getString("zipcode"));
		request.put("address", data.getString("address"));
	}

	private void buildDeleteContactRequest(Map<String, String> request) {
		L.d("ContactTask.buildEditContactRequest()");
		
		Session session = userPlatform.getSession();
		
		request.put("userid", session.getUserId());
		request.put("sessionid", session.getAccessToken());
		request.put("id", String.valueOf(data.getLong("id")));
	}
	
	private void onContactListResponse(Response response) {
		L.d("ContactTask.onContactListResponse()");
		
		List<Contact> contacts = null;
		
		// On a non-success code, contacts stays null. If parsing fails, the response is rewritten
		// to NET_DATA_ERROR so the event below reports a failure.
		if (response.getError() == ErrorCodes.SUCCESS) {
			JSONTokener tokener = new JSONTokener(response.getData());
			
			User user = userPlatform.getUser();
			
			try {
				JSONArray array = (JSONArray) tokener.nextValue();
				JSONObject object;
				Contact contact;
				
				contacts = new ArrayList<Contact>();
				for (int i = 0; i < array.length(); i++) {
					object = array.getJSONObject(i);
					
					contact = new Contact();
					contact.fromJson(object);
					// Entries whose parsed id is not positive (for example 0 or -1) are dropped.
					if (contact.getId() > 0) {
						contacts.add(contact);
					}
				}
				
				// Orders contacts by Contact's natural ordering before it replaces the user's
				// list.
				Collections.sort(contacts);
				
				user.setContacts(contacts);
			} catch (JSONException e) {
				L.e(e);
			
				response.setError(ErrorCodes.NET_DATA_ERROR);
				response.setErrorMessage("JSON格式错误");
			}
		}
		
		// The event is posted whether or not the call succeeded, and before the database write
		// below.
		RyEvent.post(new ContactEvent(EventCode.LIST, 
		                              response.getError(),
				                      response.getErrorMessage()));
		
		// Writes to the database only when at least one contact was kept; an empty reply leaves
		// stored rows unchanged.
		if ((contacts != null) && (contacts.size() > 0)) {
			Contact.queryByUserId(userPlatform.getContext(), userPlatform.getUser().getUserId());
			Contact.saveContactsToDb(userPlatform.getContext(), contacts);
		}
	}

	private void onEditContactResponse(Response response) {
		L.d("ContactTask.onEditContactResponse()");
		
		Contact contact = (Contact) data.getSerializable("contact");
		// Captured before the id may be assigned below, so a contact with id 0 that receives id 42
		// from the reply still posts ADD rather than EDIT.
		boolean isNew = contact.getId() == 0;
		
		if (response.getError() == ErrorCodes.SUCCESS) {
			
			try {
				// Only new contacts read their id from the reply, for example {"id":"42"} gives
				// 42. They are appended to the in-memory list only if that list has already been
				// loaded.
				if (contact.getId() == 0) {
					JSONTokener tokener = new JSONTokener(response.getData());
					String id = ((JSONObject)tokener.nextValue()).getString("id");
					
					contact.setId(Utils.parseNumber(id, 0l));
					
					List<Contact> contacts = userPlatform.getUser().getContacts();
					if (contacts != null) {
						contacts.add(contact);
						Collections.sort(contacts);
					}
				}
				
				// New and existing contacts alike are written to the database once any id parsing
				// has succeeded.
				contact.saveToDb(userPlatform.getContext());
			} catch (JSONException e) {
				L.e(e);
				
				response.setError(ErrorCodes.NET_DATA_ERROR);
				response.setErrorMessage("JSON格式错误");
			}
		}
		
		if (isNew) {
			RyEvent.post(new ContactEvent(EventCode.ADD, response.getError(),
					response.getErrorMessage()));
		} else {
			RyEvent.post(new ContactEvent(EventCode.EDIT, response.getError(),
					response.getErrorMessage()));
		}
	}

	private void onDeleteContactResponse(Response response) {
		L.d("ContactTask.onEditContactResponse()");
		
		if (response.getError() == ErrorCodes.SUCCESS) {
			long id = data.getLong("id");
			
			// An id of 0, which is also what a missing key gives, skips all local removal but
			// still posts the DELETE event.
			if (id != 0) {
				Contact.deleteById(userPlatform.getContext(), id);
				
				List<Contact> contacts = userPlatform.getUser().getContacts();
				if (contacts != null) {
					// Breaking right after the removal ends the loop before the iterator is used
					// again on the modified list. Only the first contact with a matching id is
					// removed.
					for (Contact contact : contacts) {
						if (id == contact.getId()) {
							contacts.remove(contact);
							break;
						}
					}
				}
			}
		}
		
		RyEvent.post(new ContactEvent(EventCode.DELETE, response.getError(),
				response.getErrorMessage()));
	}
}
