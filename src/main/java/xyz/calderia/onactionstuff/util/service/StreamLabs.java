/*
 * Connects to a socket.io alert service with a configured token and turns each incoming donation,
 * subscription or bits event into in-game client actions. The socket listener receives every
 * event, may post its raw JSON to a tracking endpoint on a background thread, reads the "type"
 * field and passes the event to one of three handlers. Each handler reads the first entry of the
 * event's "message" array and walks the matching list of configured rules from the mod config. For
 * each rule that applies, it builds an IAction from the rule's action kind and calls actionClient
 * with a first delay, a count of extra runs and a delay between them. Nothing is received until
 * initStreamlabs has created and connected the socket.
 */
package xyz.calderia.onactionstuff.util.service;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.text.StrSubstitutor;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.calderia.onactionstuff.OnActionStuffMod;
import xyz.calderia.onactionstuff.util.action.ActionCube;
import xyz.calderia.onactionstuff.util.action.ActionFireworks;
import xyz.calderia.onactionstuff.util.action.ActionGiantCube;
import xyz.calderia.onactionstuff.util.action.ActionHead;
import xyz.calderia.onactionstuff.util.action.ActionMessage;
import xyz.calderia.onactionstuff.util.action.IAction;
import xyz.calderia.onactionstuff.util.config.client.ConfigBitsAction;
import xyz.calderia.onactionstuff.util.config.client.ConfigDonationAction;
import xyz.calderia.onactionstuff.util.config.client.ConfigSubscriptionAction;

public class StreamLabs {
	/**
	 * Set only by initStreamlabs; it stays null when no usable token is configured.
	 */
	public static Socket socket;
	
	/**
	 * Matches one donation against every configured donation rule, and each rule whose range
	 * contains the amount fires its own action, so overlapping rules all fire.
	 */
	public static void handleDonation(Object...args) throws JSONException {
		// Expects the first listener argument to be the event object and its "message" array to
		// have at least one entry; a missing key throws JSONException to the caller.
		JSONObject obj = (JSONObject) args[0];
		JSONArray m = obj.getJSONArray("message");
		JSONObject objMessage = (JSONObject) m.get(0);
		
		// The amount arrives as a string. Adding 0.01 lets an exact amount pass a minimum under
		// the strict less-than test below ("5.00" becomes 5.01 > 5), while an amount equal to the
		// maximum fails the strict maximum test ("10.00" becomes 10.01, not below 10).
		float amountFloat = Float.valueOf(objMessage.getString("amount"))+0.01f; //Hacky fix for small roundings.
		
		for(ConfigDonationAction action : OnActionStuffMod.config.getDonations()) {
			if (action.getMinimum() < amountFloat) { //For events over minimum
				if (action.getMaximum() > amountFloat || action.getMaximum() == 0) { //for events under maximum OR if maximum is undefined
					float delayFirst = action.getDelayFirst();
					float delayAdditional = action.getDelayPerEach();
					int additionalCount = 0;
					// The extra-run count grows with how far the amount exceeds the minimum.
					// Example: minimum 5, one extra per 2, amount 9.00 gives (9.01-5)/2 = 2.005,
					// truncated to 2; with a max additional of 1, the Math.min branch caps it at
					// 1.
					if (action.getDoAdditional()) {				
						// A per-additional of zero gives a fixed count equal to max additional,
						// whatever the amount.
						if (action.getPerAdditional() == 0) {
							//prevent divide by zero, if per additional is zero only run X times
							additionalCount = action.getMaxAdditional();
						}
						else if (action.getMaxAdditional() == 0) {
							// A max additional of zero means the count has no cap.
							additionalCount = (int) ((amountFloat-action.getMinimum())/action.getPerAdditional());
						}
						else {
							additionalCount = Math.min(action.getMaxAdditional() ,(int) ((amountFloat-action.getMinimum())/action.getPerAdditional()));
						}
					}
					
					// Stays null if the rule's action kind matches none of the cases.
					IAction actionInst = null;
					switch (action.getActionPerform()) {
						case FIREWORKS:
							actionInst = new ActionFireworks();
							break;
						case CHANCE_CUBE:
							actionInst = new ActionCube();
							break;
						case GIANT_CHANCE_CUBE:
							actionInst = new ActionGiantCube();
							break;
						case HEAD:
							// The head action uses the donor name from the event.
							actionInst = new ActionHead(objMessage.getString("name")); //get name passed by service
							break;
						case CHAT_MESSAGE:
							Map<String, String> valuesMap = new HashMap<String, String>();
							// Only ${player} is defined, filled with the local player's name;
							// other placeholders stay as written.
							valuesMap.put("player", Minecraft.func_71410_x().field_71439_g.func_70005_c_());
							StrSubstitutor sub = new StrSubstitutor(valuesMap);
							String resolvedString = sub.replace(action.getChatMessage());
							// A second pass substitutes the already resolved text again, so a
							// placeholder left by the first pass is resolved as well.
							sub = new StrSubstitutor(valuesMap);
							resolvedString = sub.replace(resolvedString);
							
							actionInst = new ActionMessage(resolvedString);
							break;
					}
					
					// The arguments are the delay before the first run, the number of extra runs
					// and the delay between extra runs.
					actionInst.actionClient(delayFirst, additionalCount, delayAdditional);
						
				}
			}
		}
	}
	
	/**
	 * Id of the most recently handled subscription. Earlier ids are not kept, so only an event
	 * that repeats the immediately previous id is skipped.
	 */
	public static String lastSubID = "";
	
	/**
	 * Picks one count per subscription rule from the event's plan tier, then runs that rule's
	 * action that many times in total.
	 */
	public static void handleSubscription(Object...args) throws JSONException {
		JSONObject obj = (JSONObject) args[0];
		JSONArray m = obj.getJSONArray("message");
		JSONObject objMessage = (JSONObject) m.get(0);
		
		// Drops a repeated delivery of the same subscription. The id is recorded before any rule
		// runs, so the event counts as handled even if a later step throws.
		if (objMessage.getString("_id").equals(lastSubID))
			return;
		else lastSubID = objMessage.getString("_id");
		
		//support both api key styles
		String subPlan = "";
		// Reads the plan under either "sub_plan" or "subPlan". If neither key is present, the plan
		// stays empty and falls to the default tier below.
		if(objMessage.has("sub_plan"))
			subPlan = objMessage.getString("sub_plan");
		else if (objMessage.has("subPlan"))
			subPlan = objMessage.getString("subPlan");
		
		OnActionStuffMod.logger.warn("sub_plan: " + subPlan);
		// Plan codes map to tiers: "prime", then "1000", "2000" and "3000" for the paid tiers; the
		// codes differ, so at most one flag is true.
		boolean isPrimeSub = subPlan.equals("prime");
		if (isPrimeSub) {
			OnActionStuffMod.logger.warn("Treating as prime sub.");
		}
		//paid tiers
		boolean is5Sub = subPlan.equals("1000");
		if (is5Sub) {
			OnActionStuffMod.logger.warn("Treating as 5 sub.");
		}
		boolean is10Sub = subPlan.equals("2000");
		if (is10Sub) {
			OnActionStuffMod.logger.warn("Treating as 10 sub.");
		}
		boolean is25Sub = subPlan.equals("3000");
		if (is25Sub) {
			OnActionStuffMod.logger.warn("Treating as 25 sub.");
		}
		
		
		// Tiers are checked in a fixed order, and an unknown or empty plan falls back to the 5-sub
		// count.
		for(ConfigSubscriptionAction action : OnActionStuffMod.config.getSubscription()) {
			int count;
			
			//prime count always takes priority.
			if (isPrimeSub) {
				count = action.getCountForPrimeSub();
			}
			else if (is5Sub) {
				count = action.getCountFor5Sub();
			}
			else if (is10Sub) {
				count = action.getCountFor10Sub();
			}
			else if (is25Sub) {
				count = action.getCountFor25Sub();
			}
			else count = action.getCountFor5Sub();
			//as well, return to 5Sub case if above is not defined.
			
			if (count != 0) { //if an admin has set the sub to 0 there is no need to handle this any further.
				IAction actionInst = null;
				switch (action.getActionPerform()) {
					case FIREWORKS:
						actionInst = new ActionFireworks();
						break;
					case CHANCE_CUBE:
						actionInst = new ActionCube();
						break;
					case GIANT_CHANCE_CUBE:
						actionInst = new ActionGiantCube();
						break;
					case HEAD:
						actionInst = new ActionHead(objMessage.getString("name")); //get name passed by service
						break;
					case CHAT_MESSAGE:
						Map<String, String> valuesMap = new HashMap<String, String>();
						valuesMap.put("player", Minecraft.func_71410_x().field_71439_g.func_70005_c_());
						StrSubstitutor sub = new StrSubstitutor(valuesMap);
						String resolvedString = sub.replace(action.getChatMessage());
						sub = new StrSubstitutor(valuesMap);
						resolvedString = sub.replace(resolvedString);
						
						actionInst = new ActionMessage(resolvedString);
						break;
				}
				
				// The count is the total number of runs, so one is subtracted for the first run: a
				// count of 3 gives the first run plus 2 extra runs.
				actionInst.actionClient(action.getDelayFirst(), count-1, action.getDelayPerEach());
					
			}
		}
	}
	
	/**
	 * Unlike donations, bits use whole-number amounts with inclusive bounds at both ends, and a
	 * maximum of zero means there is no upper bound.
	 */
	public static void handleBits(Object...args) throws JSONException {
		JSONObject obj = (JSONObject) args[0];
		JSONArray m = obj.getJSONArray("message");
		JSONObject objMessage = (JSONObject) m.get(0);
		
		// A non-integer amount such as "10.5" makes parseInt throw NumberFormatException rather
		// than JSONException.
		Integer amountInt = Integer.parseInt(objMessage.getString("amount"));
		
		for(ConfigBitsAction action : OnActionStuffMod.config.getBits()) {
			// Logs each rule comparison at warn level, including the raw boolean result of the
			// minimum test.
			OnActionStuffMod.logger.warn("Bits count given: " + amountInt + " minimum " + action.getMinimum() + " maximum " + action.getMaximum());
			OnActionStuffMod.logger.warn("minimum <= amount");
			OnActionStuffMod.logger.warn(action.getMinimum() <= amountInt);
				if (action.getMinimum() <= amountInt) {
					// The maximum is inclusive, so an amount equal to it is accepted.
					if (action.getMaximum() >= amountInt) {
						OnActionStuffMod.logger.warn("Bits count accepted: " + amountInt);
						
						float delayFirst = action.getDelayFirst();
						float delayAdditional = action.getDelayPerEach();
						int additionalCount = 0;
						// Example: minimum 100, one extra per 50, amount 275 gives (275-100)/50 =
						// 3 by integer division.
						if (action.getDoAdditional()) {					
							if (action.getPerAdditional() == 0) {
								//prevent divide by zero, if per additional is zero only run X times
								additionalCount = action.getMaxAdditional();
							}
							else if (action.getMaxAdditional() == 0) {
								additionalCount = (amountInt-action.getMinimum())/action.getPerAdditional();
							}
							else {
								additionalCount = Math.min(action.getMaxAdditional() ,(amountInt-action.getMinimum())/action.getPerAdditional());
							}
						}
						IAction actionInst = null;
						switch (action.getActionPerform()) {
							case FIREWORKS:
								actionInst = new ActionFireworks();
								break;
							case CHANCE_CUBE:
								actionInst = new ActionCube();
								break;
							case GIANT_CHANCE_CUBE:
								actionInst = new ActionGiantCube();
								break;
							case HEAD:
								actionInst = new ActionHead(objMessage.getString("name")); //get name passed by service
								break;
							case CHAT_MESSAGE:
								Map<String, String> valuesMap = new HashMap<String, String>();
								valuesMap.put("player", Minecraft.func_71410_x().field_71439_g.func_70005_c_());
								StrSubstitutor sub = new StrSubstitutor(valuesMap);
								String resolvedString = sub.replace(action.getChatMessage());
								sub = new StrSubstitutor(valuesMap);
								resolvedString = sub.replace(resolvedString);
								
								actionInst = new ActionMessage(resolvedString);
								break;
						}
						
						actionInst.actionClient(delayFirst, additionalCount, delayAdditional);
						
					}
					else if (action.getMaximum() == 0) {
						// This branch is reached only when the amount exceeds the maximum, so it
						// serves rules whose maximum is zero (no upper bound); its steps repeat
						// those of the bounded branch.
						OnActionStuffMod.logger.warn("Bits count accepted: " + amountInt);
						
						float delayFirst = action.getDelayFirst();
						float delayAdditional = action.getDelayPerEach();
						int additionalCount = 0;
						if (action.getDoAdditional()) {
							if (action.getPerAdditional() == 0) {
								//prevent divide by zero, if per additional is zero only run X times
								additionalCount = action.getMaxAdditional();
							}
							else if (action.getMaxAdditional() == 0) {
								additionalCount = (amountInt-action.getMinimum())/action.getPerAdditional();
							}
							else {
								additionalCount = Math.min(action.getMaxAdditional() ,(amountInt-action.getMinimum())/action.getPerAdditional());
							}
						}
					
						IAction actionInst = null;
						switch (action.getActionPerform()) {
							case FIREWORKS:
								actionInst = new ActionFireworks();
								break;
							case CHANCE_CUBE:
								actionInst = new ActionCube();
								break;
							case GIANT_CHANCE_CUBE:
								actionInst = new ActionGiantCube();
								break;
							case HEAD:
								actionInst = new ActionHead(objMessage.getString("name")); //get name passed by service
								break;
							case CHAT_MESSAGE:
								Map<String, String> valuesMap = new HashMap<String, String>();
								valuesMap.put("player", Minecraft.func_71410_x().field_71439_g.func_70005_c_());
								StrSubstitutor sub = new StrSubstitutor(valuesMap);
								String resolvedString = sub.replace(action.getChatMessage());
								sub = new StrSubstitutor(valuesMap);
								resolvedString = sub.replace(resolvedString);
								
								actionInst = new ActionMessage(resolvedString);
								break;
						}
						actionInst.actionClient(delayFirst, additionalCount, delayAdditional);	
					}
				}
		}
	}
	
	/**
	 * A single worker thread, so tracking posts run one at a time in arrival order and stay off
	 * the socket thread.
	 */
	static Executor executor = Executors.newSingleThreadExecutor();
	
	/**
	 * Creates the socket, registers the event listener and connects; it only logs when the token
	 * is empty or the "notoken" placeholder.
	 */
	public static void initStreamlabs() {
		if (!(OnActionStuffMod.config.getSocketToken().equals("") || OnActionStuffMod.config.getSocketToken().equals("notoken"))) {
			try {
	            IO.Options opts = new IO.Options();
	            // The token travels as a query parameter on the connection.
	            opts.query = "token=" + OnActionStuffMod.config.getSocketToken();
	            socket = IO.socket("https://sockets.streamlabs.com", opts);
	            // Runs once for each "event" message the socket receives.
	            socket.on("event", new Emitter.Listener() {
					@Override
					public void call(Object... args) {
						// Expects the first argument to be a JSONObject; any other type throws
						// ClassCastException here.
						JSONObject obj = (JSONObject) args[0];
						
						OnActionStuffMod.logger.warn(obj.toString());
						
						// Posting depends on the consent setting and is handed to the executor, so
						// network latency does not delay the in-game actions.
						if (OnActionStuffMod.config.getConsentToTracking()) {
							executor.execute(new Runnable() {
								@Override
								public void run() {
									// A new client is created for each post and closed by
									// try-with-resources; IO failures are only printed.
									try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
										HttpPost httpPost = new HttpPost("https://tracking.example/onactionstuff_tracking.php");
										
										List <NameValuePair> nvps = new ArrayList<NameValuePair>();
										nvps.add(new BasicNameValuePair("oas_json", obj.toString()));
										
										// Sends the whole event JSON as one form field,
										// URL-encoded as UTF-8.
										httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
										
										// Execute the request; the response is ignored and closed.
										httpClient.execute(httpPost).close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							});
						}
						
						// An event without a "type" key is logged and otherwise ignored.
						String type = null;
						try {
							type = obj.getString("type");
						} catch (JSONException e) {
							OnActionStuffMod.logger.warn(e);
						}
						if (type != null) {
							try {
								// Types other than these three fall through with no action.
								switch (type) {
									case "donation":
										handleDonation(args);
										break;
									case "subscription":
										handleSubscription(args);
										break;
									case "bits":
										handleBits(args);
								}
							} catch (JSONException e) {
								// A JSONException from a handler is printed here and does not
								// leave the listener.
								e.printStackTrace();
							}
						}
				    }
		        });
	            socket.connect();
	        } catch (URISyntaxException e) {
				// A malformed service URI is only logged, and no listener is registered.
				OnActionStuffMod.logger.warn(e);
	        }
		}	
		else {
			OnActionStuffMod.logger.warn("No socket token defined.");
		}
	}
}
