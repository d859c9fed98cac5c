/*
 * Implements U9Interface by fetching JSON from the app's server endpoints off the main thread and
 * handing parsed beans back through an Android Handler. Most request methods start their own
 * Thread, call HttpRequest.request with a URL from Contants, rewrite the reply, parse it with one
 * shared lazily built Gson, and post a Message whose what code tells the receiver which request
 * finished. Several list requests write the raw reply into DataCache when online and read it back
 * when offline. Failures arrive as a Message with the same or a paired failure code, and many list
 * requests also send an extra empty 20480 message.
 */
package com.u9.ueslive.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.bean.ActionBean;
import com.u9.ueslive.bean.AppBean;
import com.u9.ueslive.bean.BaseBean;
import com.u9.ueslive.bean.DetailBean;
import com.u9.ueslive.bean.GameTypeBean;
import com.u9.ueslive.bean.LiveChannelBean;
import com.u9.ueslive.bean.LotteryBean;
import com.u9.ueslive.bean.LotteryBetBean;
import com.u9.ueslive.bean.LotteryMineBean;
import com.u9.ueslive.bean.MatchBean;
import com.u9.ueslive.bean.MessageBean;
import com.u9.ueslive.bean.NewCountBean;
import com.u9.ueslive.bean.NewsAndEventBean;
import com.u9.ueslive.bean.PersonalLiveBean;
import com.u9.ueslive.bean.PersonalTagBean;
import com.u9.ueslive.bean.PingData;
import com.u9.ueslive.bean.ReplayBean;
import com.u9.ueslive.bean.StartData;
import com.u9.ueslive.bean.VersionBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.DataCache;
import com.u9.ueslive.interfaces.U9Interface;
import com.u9.ueslive.utils.NetUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no per-request state except the Gson instance; every call starts independent work, so
 * results may reach the handler in any order.
 */
public class U9Run implements U9Interface {

	/**
	 * Created on first use by buildGson and reused by every parse through parseObjectFromJson;
	 * requestStartData builds its own Gson instead.
	 */
	private Gson gson;

	/**
	 * Only annotated fields of the bean are filled; malformed JSON throws JsonSyntaxException,
	 * which each caller lets reach its catch block and reports as a failure.
	 */
	private <T> T parseObjectFromJson(String json, Class<T> type)
			throws JsonSyntaxException {
		T object = buildGson().fromJson(json, type);
		return object;
	}

	private Gson buildGson() {
		if (gson == null) {
			GsonBuilder builder = new GsonBuilder();
			// Fields without @Expose are skipped when reading, so a bean field lacking the
			// annotation stays at its default after parsing.
			builder.excludeFieldsWithoutExposeAnnotation();
			gson = builder.create();
		}
		return gson;
	}
	
	/**
	 * Used by requestLotteryBet only to read error_code and error_msg before deciding which bean
	 * to build; the rewritten string stays local to this method.
	 */
	private BaseBean parseBaseBeanFromJson(String json) {
		// the server may send "output":false where an object or string is expected
		json = json.replace("\"output\":false", "\"output\":\"\"");
		return parseObjectFromJson(json, BaseBean.class);
	}

	@Override
	public void submitFacebook(final String content, final String number,
			final Handler handler) {
		// Sends the feedback text and contact on a new thread; the receiver gets 8192 with no
		// payload on success, or 8193 on any exception.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					Map<String, String> postMap = new HashMap<String, String>();
					postMap.put("content", content);
					postMap.put("contact", number);
					String result = HttpRequest.request(Contants.facebook,
							null, postMap);
					result = result.replace("\"output\":false", "\"output\":\"\"");
					// The parsed bean is not sent, but a malformed reply still throws here and is
					// reported as 8193.
					BaseBean feedback = parseObjectFromJson(result, BaseBean.class);
					msg.what = 8192;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 8193;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			};
		}.start();
	}

	@Override
	public void appList(final Handler handler) {
		// No network check or cache: the app list is fetched each time and sent as 8194 with an
		// AppBean, or 8195 with no payload on failure.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = HttpRequest.request(Contants.appList, null,
							null);
					System.out.println("-----appList: " + json);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					AppBean appBean = parseObjectFromJson(json, AppBean.class);
					msg.what = 8194;
					msg.obj = appBean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 8195;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			};
		}.start();
	}

	@Override
	public void requestGameMessage(final Handler handler,
			final Map<String, String> getMap) {

		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					// Online, the raw reply is cached before parsing, so a reply that later fails
					// to parse still replaces the cached copy; offline, the last cached reply is
					// used instead.
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.messageUrl, getMap,
								null);
						System.out.println("----zixun json" + json);
						DataCache.getInstance().setMessageCache(json);
					} else {
						json = DataCache.getInstance().getMessageCache();
						System.out.println("----zixun cache" + json);
					}
					MessageBean bean = null;
					// A missing or empty reply yields a null bean under the same success code
					// 12304, so receivers must handle a null obj; unlike most list requests, no
					// output rewrite happens here.
					if (json != null && !json.isEmpty()) {
						bean = parseObjectFromJson(json, MessageBean.class);
					}
					msg.what = 12304;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12304;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			};
		}.start();
	}

	@Override
	public void requestMatchList(final Handler handler,
			final Map<String, String> getMap) {
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.matchUrl, getMap,
								null);
						System.out.println("---matchList: " + json);
						DataCache.getInstance().setMatchCache(json);
					} else {
						json = DataCache.getInstance().getMatchCache();
						System.out.println("---matchList cache: " + json);
					}
					MatchBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json.replace("\"output\":false", "\"output\":\"\"");
						// Strips a hello prefix before the opening brace so the reply parses as a
						// JSON object, e.g. hello{"a":1} becomes {"a":1}; every occurrence is
						// replaced, not only the first.
						json = json.replace("hello{", "{");
						bean = parseObjectFromJson(json, MatchBean.class);
					}
					msg.what = 12288;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12288;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestReplayList(final Handler handler,
			final Map<String, String> getMap) {
		// Same flow as the match list, including the hello cleanup, reported under 12289.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.replayUrl, getMap,
								null);
						DataCache.getInstance().setReplayCache(json);
						System.out.println("---replayList: " + json);
					} else {
						json = DataCache.getInstance().getReplayCache();
					}
					ReplayBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json.replace("\"output\":false",
								"\"output\":\"\"");
						json = json.replace("hello{", "{");
						bean = parseObjectFromJson(json, ReplayBean.class);
					}
					msg.what = 12289;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12289;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestNewsAndEventList(final Handler handler,
			final Map<String, String> getMap) {
		// Shares the news-and-event URL and cache with requestReplayNewsAndEventList; only the
		// what code differs, 12290 here and 12295 there, which lets receivers tell the two callers
		// apart.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.newsAndEventUrl,
								getMap, null);
						DataCache.getInstance().setNewsAndEventCache(json);
						System.out.println("---newsAndEventList: " + json);
					} else {
						json = DataCache.getInstance().getNewsAndEventCache();
					}
					NewsAndEventBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, NewsAndEventBean.class);
					}
					msg.what = 12290;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12290;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestReplayNewsAndEventList(final Handler handler,
			final Map<String, String> getMap) {
		// Identical request and cache to requestNewsAndEventList, reported under 12295.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.newsAndEventUrl,
								getMap, null);
						DataCache.getInstance().setNewsAndEventCache(json);
						System.out.println("---replayNewsAndEventList: " + json);
					} else {
						json = DataCache.getInstance().getNewsAndEventCache();
					}
					NewsAndEventBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, NewsAndEventBean.class);
					}
					msg.what = 12295;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12295;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestMatchDetail(final Handler handler,
			final Map<String, String> getMap) {
		// Always goes to the network with no cache fallback; any exception is reported as 12291
		// with no bean plus 20480.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = HttpRequest.request(Contants.detailUrl,
							getMap, null);
					System.out.println("---matchDetail: " + json);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					DetailBean bean = parseObjectFromJson(json, DetailBean.class);
					msg.what = 12291;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12291;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestPersonalLiveList(final Handler handler,
			final Map<String, String> getMap) {
		// Cached list flow reported under 12292.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.personalLiveUrl,
								getMap, null);
						DataCache.getInstance().setPersonalLiveCache(json);
						System.out.println("---personalLiveList: " + json);
					} else {
						json = DataCache.getInstance().getPersonalLiveCache();
					}

					PersonalLiveBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, PersonalLiveBean.class);
					}
					msg.what = 12292;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12292;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestPersonalTagList(final Handler handler,
			final Map<String, String> getMap) {
		// Cached list flow reported under 12293.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.personalTagUrl,
								getMap, null);
						DataCache.getInstance().setPersonalTagCache(json);
						System.out.println("---personalTagList: " + json);
					} else {
						json = DataCache.getInstance().getPersonalTagCache();
					}

					PersonalTagBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, PersonalTagBean.class);
					}
					msg.what = 12293;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12293;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			};
		}.start();
	}

	@Override
	public void requestStartData(final Handler handler) {
		// Uses OkGo's asynchronous GET instead of a new thread. Only onSuccess is overridden, so a
		// request OkGo reports as failed sends no message.
		OkGo.get(Contants.startDataUrl).execute(new StringCallback() {

			@Override
			public void onSuccess(Response<String> response) {
				Message msg = handler.obtainMessage();
				try {
					// The bean is read from the value of the output key with a plain Gson, so
					// StartData fields need no @Expose; getString returns an object value as its
					// JSON text.
					JSONObject jsonObject = new JSONObject(response.body());
					StartData data = new Gson().fromJson(
							jsonObject.getString("output"), StartData.class);
					msg.what = 12294;
					msg.obj = data;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 12294;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void requestGameTypeList(final Handler handler) {
		// Takes no query map; cached list flow reported under 12296.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest
								.request(Contants.gameTypeUrl, null, null);
						DataCache.getInstance().setGameTypeCache(json);
						System.out.println("---gameTypeList: " + json);
					} else {
						json = DataCache.getInstance().getGameTypeCache();
					}

					GameTypeBean bean = null;
					if (json != null && !json.isEmpty()) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, GameTypeBean.class);
					}
					System.out.println("---gameTypeList2: " + bean);
					msg.what = 12296;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12296;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestLiveChannelList(final Handler handler,
			final Map<String, String> getMap) {
		// No cache and no 20480 on failure; the receiver gets 12297 with or without a bean.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = HttpRequest.request(Contants.liveChannelUrl,
							getMap, null);
					System.out.println("---liveChannel: " + json);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					LiveChannelBean bean = parseObjectFromJson(json,
							LiveChannelBean.class);
					msg.what = 12297;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12297;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void notifyFollowPersonalLive(final Handler handler, final String id) {
		// The id is sent only when online, the reply is only printed, and the handler receives
		// nothing.
		new Thread() {
			public void run() {
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id);
					if (NetUtil.isNetworkConnected()) {
						String json = HttpRequest.request(
								Contants.personalFollowUrl, map, null);
						System.out.println("---notify follow: " + json);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void notifyViewPersonalLive(final Handler handler, final String id) {
		// Same pattern as notifyFollowPersonalLive, against the view URL.
		new Thread() {
			public void run() {
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id);
					if (NetUtil.isNetworkConnected()) {
						String json = HttpRequest.request(
								Contants.personalViewUrl, map, null);
						System.out.println("---notify view: " + json);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestLotteryList(final Handler handler,
			final Map<String, String> postMap) {
		// No offline cache: without a network json stays null and the receiver gets 12544 with a
		// null bean, the same code as an empty reply; TextUtils.isEmpty treats null and empty
		// alike.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.LOTTERY_URL, null,
								postMap);
						System.out.println("---lotteryList: " + json);
					}
					LotteryBean bean = null;
					if (!TextUtils.isEmpty(json)) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, LotteryBean.class);
					}
					msg.what = 12544;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12544;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void requestLotteryMine(final Handler handler,
			final Map<String, String> postMap) {
		// Same flow as requestLotteryList, reported under 12545.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.LOTTERY_MINE_URL,
								null, postMap);
						System.out.println("---lottery mine: " + json);
					}
					LotteryMineBean bean = null;
					if (!TextUtils.isEmpty(json)) {
						json = json
								.replace("\"output\":false", "\"output\":\"\"");
						bean = parseObjectFromJson(json, LotteryMineBean.class);
					}
					msg.what = 12545;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12545;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
		
	}

	@Override
	public void requestLotteryBet(final Handler handler,
			final Map<String, String> postMap) {
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = null;
					if (NetUtil.isNetworkConnected()) {
						json = HttpRequest.request(Contants.LOTTERY_BET_URL,
								null, postMap);
					}
					LotteryBetBean bean = null;
					if (!TextUtils.isEmpty(json)) {
						// A first pass reads only the base fields; error_code 0 means the full bet
						// reply is parsed, while any other code yields an otherwise empty
						// LotteryBetBean carrying just that code and message, e.g. code 3 with
						// message "x" gives a bean set only to 3 and "x".
						BaseBean temp = parseBaseBeanFromJson(json);
						if (temp.getError_code() == 0) {
							// The rewrite is repeated here because parseBaseBeanFromJson changed
							// only its own copy of the string.
							json = json
									.replace("\"output\":false", "\"output\":\"\"");
							bean = parseObjectFromJson(json,
									LotteryBetBean.class);
						} else {
							bean = new LotteryBetBean();
							bean.setError_code(temp.getError_code());
							bean.setError_msg(temp.getError_msg());
						}
					}
					msg.what = 12546;
					msg.obj = bean;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 12546;
					handler.sendMessage(msg);
					handler.sendEmptyMessage(20480);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void updateVersion(final Handler handler) {
		// 8196 with a VersionBean on success, 8197 with no payload on any exception.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = HttpRequest.request(Contants.checkVersion,
							null, null);
					System.out.println("---version:" + json);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					VersionBean version = parseObjectFromJson(json,
							VersionBean.class);
					msg.what = 8196;
					msg.obj = version;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 8197;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void newNumber(final Handler handler, final String time,
			final int type) {

		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					Map<String, String> postMap = new HashMap<String, String>();
					// type goes in as its decimal string, e.g. 2 becomes "2"; time is passed
					// unchanged.
					postMap.put("type", type + "");
					postMap.put("time", time);
					String json = HttpRequest.request(Contants.newnumber,
							postMap, null);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					NewCountBean newCount = parseObjectFromJson(json,
							NewCountBean.class);
					// type 1 reports as 8198 and type 2 as 8200, with failures 8199 and 8201; no
					// branch sets what for any other type.
					if (type == 1) {
						msg.what = 8198;
					} else if (type == 2) {
						msg.what = 8200;
					}
					msg.obj = newCount;
					handler.sendMessage(msg);
				} catch (Exception e) {
					if (type == 1) {
						msg.what = 8199;
					} else if (type == 2) {
						msg.what = 8201;
					}
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void actionInfo(final Handler handler) {
		// 8202 with an ActionBean on success, 8203 with no payload on any exception.
		new Thread() {
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String json = HttpRequest.request(Contants.actioninfo,
							null, null);
					json = json.replace("\"output\":false", "\"output\":\"\"");
					ActionBean action = parseObjectFromJson(json,
							ActionBean.class);
					msg.what = 8202;
					msg.obj = action;
					handler.sendMessage(msg);
				} catch (Exception e) {
					msg.what = 8203;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void ping(final Handler handler, final PingData data) {
		// Runs the system ping binary, records the average round-trip time on data and posts data
		// under 16384; success and failure share that code, with -1 meaning no time was obtained.
		new Thread() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				try {
					String host = data.getUrl().trim();
					// Rejecting a blank host or one starting with a dash keeps ping from reading
					// the value as an option.
					if (host.isEmpty() || host.startsWith("-")) {
						throw new IllegalArgumentException("invalid host: "
								+ host);
					}
					// Three packets with a 10240-byte payload, and ping stops after at most 4
					// seconds; the array form passes host as a single argument without a shell.
					Process process = Runtime.getRuntime().exec(
							new String[] { "ping", "-c", "3", "-s", "10240",
									"-w", "4", host });
					BufferedReader buf = new BufferedReader(
							new InputStreamReader(process.getInputStream()));
					String str = null;
					float time = -1;
					// read the average round-trip time from the summary line
					while ((str = buf.readLine()) != null) {
						if (str.contains("avg")) {
							// Searching from index 20 skips the slashes in the min/avg/max/mdev
							// label and lands on the slash after the minimum; the text up to the
							// next dot is the whole-number part of avg. For rtt min/avg/max/mdev =
							// 12.345/23.456/34.567/1.234 ms, i is 29, j is 32 and time becomes 23.
							int i = str.indexOf("/", 20);
							int j = str.indexOf(".", i);
							time = Float.parseFloat(str.substring(i + 1, j));
							break;
						}
					}
					// If no line contains avg, time is still -1 here.
					data.updateStatus(time);
					msg.what = 16384;
					msg.obj = data;
					handler.sendMessage(msg);
				} catch (Exception e) {
					// Any exception, including a summary line whose layout breaks the index
					// search, also records -1.
					data.updateStatus(-1);
					msg.what = 16384;
					msg.obj = data;
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		}.start();
	}

}
