/*
 * Turns incoming push broadcasts into notifications. Extras with gcm.notification.* or gcm.n.*
 * keys only add or remove a tag in a stored set, capped at 200 and edited under
 * NotificationHelper.lock. Those pushes stop there. All other extras become a map of string
 * values. That map is tried as a channel message, then an appointment, then a webinar, then a chat
 * message, and the first kind with its required fields is shown. Each display path checks
 * PushGate, the notification permission, the chat_messages channel and app lock, in that order,
 * before building. Chat messages extend the MessagingStyle history of the conversation's
 * notification already on screen.
 */
package vn.brirobex.meet;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import supplier.CompatHelper;
import supplier.PayloadUtils;
import supplier.PushGate;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;


import app.platform.AppointmentPush;
import app.platform.WebinarPush;
import app.platform.ChannelPush;
import app.platform.NotificationHelper;
import app.platform.ChatPush;

/**
 * 채팅 FCM 푸시를 처리하는 진입점.
 *
 * <p>동작 흐름:</p>
 * <ul>
 *     <li>알림 페이로드(gcm.notification.* / gcm.n.*)이면 태그를 시스템 태그 사전에 추가/제거.</li>
 *     <li>데이터 페이로드를 {@link ChannelPush}/{@link AppointmentPush}/{@link WebinarPush}/{@link ChatPush}
 *         로 분해하여 종류를 식별하고 알림을 표시.</li>
 * </ul>
 *
 * <p>순서:</p>
 * <ol>
 *     <li>시스템 태그 사전.</li>
 *     <li>채널 메시지, 일정, 웨비나.</li>
 *     <li>채팅 메시지.</li>
 * </ol>
 */
public final class ChatPushReceiver extends BroadcastReceiver {

	/* ────────────────────────────────────────────────────────────────
	 *  Public API — BroadcastReceiver.
	 * ──────────────────────────────────────────────────────────────── */

	/**
	 * 핵심 진입점. {@link Intent}에서 FCM 데이터/노티 부분을 추출하여
	 * 유형별로 분기한다.
	 *
	 * @param context  수신 컨텍스트.
	 * @param intent   시스템이 전달한 FCM 인텐트(데이터 번들 포함).
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Without extras there is nothing to classify, so the broadcast is ignored.
		Bundle extras = intent.getExtras();
		if (extras == null) return;

		// A single key with a notification prefix marks the whole push as a notification payload.
		// This branch always returns at its end, so such pushes never reach the data handlers
		// below, even when they carry no tag.
		if ((extras.size() > 0) && extras.keySet().stream().anyMatch(key -> key.startsWith("gcm.notification.") || key.startsWith("gcm.n."))) {
			String tag = extras.getString("gcm.n.tag");
			// The short gcm.n.tag key is checked first, and the long form is only a fallback.
			if (tag == null) tag = extras.getString("gcm.notification.tag");
			if (tag != null && tag.length() > 0) {
				// The type and category decide whether the tag is added to or removed from the
				// stored set. An empty or missing tag leaves the set untouched.
				boolean important = CompatHelper.isChatSource(extras.getString("type"), extras.getString("category"));
				// The lock serializes this read-modify-write of the tag set with other holders of
				// NotificationHelper.lock, so concurrent pushes cannot lose each other's changes.
				synchronized (NotificationHelper.lock) {
					SharedPreferences p = context.getApplicationContext().getSharedPreferences("sodo_meet.chat_system_tags", Context.MODE_PRIVATE);
					Set<String> tags = p.getStringSet("chat", SetsKt.emptySet());
					// The stored set is copied before editing because a set returned by
					// getStringSet must not be modified in place. The insertion-ordered copy also
					// fixes which element counts as first when trimming.
					LinkedHashSet<String> next = new LinkedHashSet<>(tags != null ? tags : SetsKt.emptySet());
					// changed is false when adding a tag already present or removing one that is
					// absent, so repeated pushes cause no write.
					boolean changed = important ? next.add(tag) : next.remove(tag);
					if (changed) {
						// 가장 오래된 태그부터 제거하여 최대 200개 유지
						while (next.size() > 200) next.remove(CollectionsKt.first(next));
						// apply writes to disk in the background, while the in-memory preferences
						// already hold the new set for the next push that takes the lock.
						p.edit().putStringSet("chat", next).apply();
					}
				}
			}
			return;
		}

		// The payload map is rebuilt for each broadcast and is never modified after this loop.
		Map<String, String> payload = new HashMap<>();
		for (String key : extras.keySet()) {
			// Reserved transport keys (google.*, gcm.*, from, collapse_key, message_type) are
			// dropped and non-string values are skipped, so every handler below sees only string
			// fields.
			if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
				Object value = extras.get(key);
				if (value instanceof String) payload.put(key, (String)value);
			}
		}

		/* 채널 메시지.
		 * 페이로드 : {@code {"type":"channel.message", "channel_id":..., "message_id":..., "title":..., "body":...}}. */
		ChannelPush channelPush = null;
		// Results of getSanitizedText are compared by length throughout, so an empty result counts
		// as a missing field.
		String type = CompatHelper.getSanitizedText("type", payload);
		if (type.equals("channel.message")) {
			String channelId = CompatHelper.getSanitizedText("channel_id", payload);
			// Without a channel_id no channel push is built, and control falls through to the
			// appointment check.
			if (channelId.length() != 0) {
				// The title falls back to a fixed app label. The body tries body, then message,
				// then a fixed notice, so neither text is left blank.
				channelPush = new ChannelPush(
						channelId,
						CompatHelper.getSanitizedText("message_id", payload),
						CompatHelper.getSanitizedText("title", payload).length() != 0 ? CompatHelper.getSanitizedText("title", payload) : "Ứng dụng Chat",
						CompatHelper.getSanitizedText("body", payload).length() != 0
								? CompatHelper.getSanitizedText("body", payload)
								: CompatHelper.getSanitizedText("message", payload).length() != 0 ? CompatHelper.getSanitizedText("message", payload) : "Có thông báo mới");
			}
		}
		if (channelPush != null) {
			// When PushGate says to skip, the push is dropped without trying the other kinds.
			if (PushGate.shouldSkip(context)) return;
			Context appContext = context.getApplicationContext();
			// If the user has turned off notifications for the app, nothing is built or posted.
			if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
				return;
			}
			NotificationManager nm = appContext.getSystemService(NotificationManager.class);
			// The channel is created only when it is missing, so user changes to an existing
			// channel are not overwritten. A null manager skips creation.
			if (nm != null && nm.getNotificationChannel("chat_messages") == null) {
				NotificationChannel channel = new NotificationChannel(
						"chat_messages",
						appContext.getString(R.string.chat_messages_channel),
						NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(appContext.getString(R.string.chat_messages_channel_description));
				channel.enableVibration(true);
				channel.setShowBadge(true);
				nm.createNotificationChannel(channel);
			}
			// Content is hidden only when app lock is enabled and hide_notification_content is
			// also set. Either flag alone still shows the full text.
			if (appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("enabled", false)
					&& appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("hide_notification_content", false)) {
				Notification hidden = NotificationHelper.buildHiddenNotification(
						appContext,
						channelPush.channelKey(),
						R.string.app_lock_hidden_notice,
						false
				);
				// The hidden notice uses the same key and id 85 that the full channel notification
				// uses below.
				NotificationHelper.postNotification(appContext, channelPush.channelKey(), 85, hidden);
				return;
			}
			// Channel, appointment and webinar pushes pass false here. Only the chat message path
			// passes true.
			NotificationCompat.Builder builder = NotificationHelper.buildChatNotification(appContext, channelPush.channelKey(), false);
			builder.setContentTitle(channelPush.title);
			builder.setContentText(channelPush.body);
			Notification n = builder.build();
			NotificationHelper.postNotification(appContext, channelPush.channelKey(), 85, n);
			return;
		}

		/* 일정(약속) 푸시.
		 * 페이로드 : {@code {"type":"appointment.reminder", "appointment_id":..., "conversation_id":..., "title":..., "body":...}}. */
		AppointmentPush appointmentPush = null;
		// The type is read again for each kind. It yields the same value each time, because
		// payload is not changed.
		type = CompatHelper.getSanitizedText("type", payload);
		// Only types listed in AppointmentPush.TYPES enter this branch, and both IDs must be
		// non-empty.
		if (AppointmentPush.TYPES.contains(type)) {
			String appointmentId = CompatHelper.getSanitizedText("appointment_id", payload);
			String conversationId = CompatHelper.getSanitizedText("conversation_id", payload);
			if (appointmentId.length() != 0 && conversationId.length() != 0) {
				Pair fallback;
				// reminder and report_prompt each have their own fallback pair. Any other listed
				// type gets a generic update pair.
				if (type.equals("appointment.reminder")) fallback = new Pair("Sắp đến giờ hẹn xem nhà", "Mở để xem chi tiết lịch hẹn");
				else if (type.equals("appointment.report_prompt")) fallback = new Pair("Đã dẫn khách xong?", "Báo cáo dẫn khách để chủ tin được thông báo");
				else fallback = new Pair("Lịch hẹn", "Có cập nhật lịch hẹn");
				// The payload title wins when present. The body tries body, then message, then the
				// second text of the fallback pair.
				String title = CompatHelper.getSanitizedText("title", payload).length() != 0 ? CompatHelper.getSanitizedText("title", payload) : (String)fallback.getFirst();
				String body = CompatHelper.getSanitizedText("body", payload).length() != 0 ? CompatHelper.getSanitizedText("body", payload) : (CompatHelper.getSanitizedText("message", payload).length() != 0 ? CompatHelper.getSanitizedText("message", payload) : (String)fallback.getSecond());
				appointmentPush = new AppointmentPush(type, appointmentId, conversationId, title, body);
			}
		}
		if (appointmentPush != null) {
			if (PushGate.shouldSkip(context)) return;
			Context appContext = context.getApplicationContext();
			String body = appointmentPush.body;
			if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
				return;
			}
			NotificationManager nm = appContext.getSystemService(NotificationManager.class);
			if (nm != null && nm.getNotificationChannel("chat_messages") == null) {
				NotificationChannel channel = new NotificationChannel(
						"chat_messages",
						appContext.getString(R.string.chat_messages_channel),
						NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(appContext.getString(R.string.chat_messages_channel_description));
				channel.enableVibration(true);
				channel.setShowBadge(true);
				nm.createNotificationChannel(channel);
			}
			if (appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("enabled", false)
					&& appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("hide_notification_content", false)) {
				Notification hidden = NotificationHelper.buildHiddenNotification(
						appContext,
						appointmentPush.threadKey(),
						R.string.app_lock_hidden_notice,
						false
				);
				// Both the hidden and the full appointment notification are posted under groupKey,
				// while the builder and hidden notice receive threadKey.
				NotificationHelper.postNotification(appContext, appointmentPush.groupKey(), 85, hidden);
				return;
			}
			NotificationCompat.Builder builder = NotificationHelper.buildChatNotification(appContext, appointmentPush.threadKey(), false);
			builder.setContentTitle(appointmentPush.title);
			builder.setContentText(body);
			// BigTextStyle shows the whole body when the notification is expanded, instead of one
			// truncated line.
			NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();
			big.bigText(body);
			builder.setStyle(big);
			// appointment.updated leaves the category unset; every other appointment type gets "reminder".
			if (!appointmentPush.type.equals("appointment.updated")) {
				builder.setCategory("reminder");
			}
			Notification n = builder.build();
			NotificationHelper.postNotification(appContext, appointmentPush.groupKey(), 85, n);
			return;
		}

		/* 웨비나 알림.
		 * 페이로드 : {@code {"type":"webinar.*", "webinar_id":..., "join_code":..., "title":..., "body":..., "status":...}}. */
		WebinarPush webinarPush = null;
		type = CompatHelper.getSanitizedText("type", payload);
		// WebinarPush.MESSAGES maps each supported webinar type to its fallback title. A type
		// missing from the map yields null and skips webinar handling.
		String fallbackTitle = (String)((Map)WebinarPush.MESSAGES).get(type);
		if (fallbackTitle != null) {
			String webinarId = CompatHelper.getSanitizedText("webinar_id", payload);
			if (webinarId.length() != 0) {
				String body = CompatHelper.getSanitizedText("body", payload);
				if (body.length() == 0) body = CompatHelper.getSanitizedText("message", payload);
				// webinar_title falls back to the generic title field, and it is only shown when
				// the push has no body.
				String webinarTitle = CompatHelper.getSanitizedText("webinar_title", payload);
				if (webinarTitle.length() == 0) webinarTitle = CompatHelper.getSanitizedText("title", payload);
				Pair displayText;
				// Example: with body present and no title field, the pair is (fallback title,
				// body). On webinar.started with no body, no webinar_title and no title, it is
				// (fallback title, the fixed text for started webinars).
				if (body.length() > 0) {
					String resolvedTitle = CompatHelper.getSanitizedText("title", payload);
					resolvedTitle = resolvedTitle.length() != 0 ? resolvedTitle : fallbackTitle;
					displayText = new Pair(resolvedTitle, body);
				} else {
					if (webinarTitle.length() == 0) webinarTitle = type.equals("webinar.started") ? "Chạm để tham gia" : "Chạm để xem chi tiết";
					displayText = new Pair(fallbackTitle, webinarTitle);
				}
				String title = (String)displayText.getFirst();
				body = (String)displayText.getSecond();
				// join_code and status are passed on without any emptiness check.
				webinarPush = new WebinarPush(type, webinarId, CompatHelper.getSanitizedText("join_code", payload), title, body, CompatHelper.getSanitizedText("status", payload));
			}
		}
		if (webinarPush != null) {
			if (PushGate.shouldSkip(context)) return;
			Context appContext = context.getApplicationContext();
			String body = webinarPush.body;
			String webinarId = webinarPush.webinarId;
			if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
				return;
			}
			NotificationManager nm = appContext.getSystemService(NotificationManager.class);
			if (nm != null && nm.getNotificationChannel("chat_messages") == null) {
				NotificationChannel channel = new NotificationChannel(
						"chat_messages",
						appContext.getString(R.string.chat_messages_channel),
						NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(appContext.getString(R.string.chat_messages_channel_description));
				channel.enableVibration(true);
				channel.setShowBadge(true);
				nm.createNotificationChannel(channel);
			}
			if (appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("enabled", false)
					&& appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("hide_notification_content", false)) {
				Notification hidden = NotificationHelper.buildHiddenNotification(
						appContext,
						webinarPush.webinarKey(),
						R.string.app_lock_hidden_notice,
						false
				);
				// Webinar notifications are posted under the raw webinarId, not webinarKey, in
				// both the hidden and the full case.
				NotificationHelper.postNotification(appContext, webinarId, 85, hidden);
				return;
			}
			NotificationCompat.Builder builder = NotificationHelper.buildChatNotification(appContext, webinarPush.webinarKey(), false);
			builder.setContentTitle(webinarPush.title);
			builder.setContentText(body);
			NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle();
			big.bigText(body);
			builder.setStyle(big);
			// Only webinar.reminder gets the reminder category. Every other webinar type is tagged
			// as an event.
			builder.setCategory(webinarPush.type.equals("webinar.reminder") ? "reminder" : "event");
			Notification n = builder.build();
			NotificationHelper.postNotification(appContext, webinarId, 85, n);
			return;
		}

		/* 채팅 메시지 — 대화별 MessagingStyle 알림(그룹 대화 지원).
		 * 페이로드 : {@code {"type":CHAT_TYPE, "conversation_id":..., "title":..., "message_id":..., "sender_name":..., "conversation_name":..., "is_group":"true", "body":..., "badge":N}}. */
		ChatPush chatPush = null;
		type = CompatHelper.getSanitizedText("type", payload);
		// Only types in ChatPush.NOTIFY_TYPES are handled. Since this is the last kind checked,
		// any other push ends here with nothing shown.
		if (ChatPush.NOTIFY_TYPES.contains(type)) {
			String conversationId = CompatHelper.getSanitizedText("conversation_id", payload);
			if (conversationId.length() != 0) {
				String senderName = CompatHelper.getSanitizedText("sender_name", payload);
				String title = CompatHelper.getSanitizedText("title", payload);
				// Title and sender fill each other in: an empty title takes sender_name, then the
				// fixed app label, and an empty sender then takes the final title. Example: no
				// title with sender X gives title X; with neither, both become the app label.
				if (title.length() == 0) title = senderName;
				title = title.length() == 0 ? "Ứng dụng Chat" : title;
				String messageId = CompatHelper.getSanitizedText("message_id", payload);
				senderName = senderName.length() == 0 ? title : senderName;
				String conversationName = CompatHelper.getSanitizedText("conversation_name", payload);
				// Only the text true, in any letter case, marks a group conversation. Any other
				// value, or a missing field, means one-to-one.
				boolean isGroup = CompatHelper.getSanitizedText("is_group", payload).equalsIgnoreCase("true");
				String body = CompatHelper.getSanitizedText("body", payload);
				if (body.length() == 0) body = CompatHelper.getSanitizedText("message", payload);
				// Example: a badge of 1500 becomes 999 and -3 becomes 0. A non-numeric or empty
				// value becomes null, which later skips the badge update.
				Integer badge = StringsKt.toIntOrNull(CompatHelper.getSanitizedText("badge", payload));
				badge = badge != null ? Integer.valueOf(RangesKt.coerceIn(badge.intValue(), 0, 999)) : null;
				// Reply and mark-read actions are offered for every chat type except
				// system.message.
				boolean quickReply = !CompatHelper.getSanitizedText("type", payload).equals("system.message");
				chatPush = new ChatPush(conversationId, messageId, senderName, conversationName, isGroup, title, body, badge, quickReply);
			}
		}
		if (chatPush != null) {
			if (PushGate.shouldSkip(context)) return;
			// The badge is updated before the permission check, so it changes even when
			// notifications are disabled, but not when PushGate skips the push.
			if (chatPush.badge != null) PayloadUtils.updateBadge(context, chatPush.badge.intValue());
			Context appContext = context.getApplicationContext();
			String messageId = chatPush.messageId;
			String body = chatPush.body;
			String title = chatPush.title;
			String conversationId = chatPush.conversationId;
			if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
				return;
			}
			NotificationManager nm = appContext.getSystemService(NotificationManager.class);
			if (nm != null && nm.getNotificationChannel("chat_messages") == null) {
				NotificationChannel channel = new NotificationChannel(
						"chat_messages",
						appContext.getString(R.string.chat_messages_channel),
						NotificationManager.IMPORTANCE_HIGH);
				channel.setDescription(appContext.getString(R.string.chat_messages_channel_description));
				channel.enableVibration(true);
				channel.setShowBadge(true);
				nm.createNotificationChannel(channel);
			}
			if (appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("enabled", false)
					&& appContext.getApplicationContext().getSharedPreferences("sodo_meet.app_lock", Context.MODE_PRIVATE).getBoolean("hide_notification_content", false)) {
				Notification hidden = NotificationHelper.buildHiddenNotification(
						appContext,
						conversationId,
						R.string.app_lock_hidden_message,
						true
				);
				// Unlike the other kinds, the hidden chat notice uses the message-specific string
				// and passes true.
				NotificationHelper.postNotification(appContext, conversationId, 85, hidden);
				return;
			}
			// selfUser is only used when a new MessagingStyle must be created. A restored style
			// keeps its own user.
			Person.Builder selfBuilder = new Person.Builder();
			selfBuilder.setName(appContext.getString(R.string.chat_reply_me));
			Person selfUser = selfBuilder.build();
			// 이미 표시 중인 같은 대화의 알림에서 MessagingStyle 을 복원
			NotificationCompat.MessagingStyle style = null;
			NotificationManager manager = appContext.getSystemService(NotificationManager.class);
			if (manager != null) {
				StatusBarNotification activeStatusBarNotification = null;
				StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
				for (StatusBarNotification statusBarNotification : activeNotifications) {
					// The conversation's current notification is found by tag equal to the
					// conversation ID and id 85, the same pair used when posting below.
					if (Intrinsics.areEqual(statusBarNotification.getTag(), conversationId) && statusBarNotification.getId() == 85) {
						activeStatusBarNotification = statusBarNotification;
						break;
					}
				}
				if (activeStatusBarNotification != null) {
					NotificationCompat.Style parsed = null;
					Bundle notificationExtras = activeStatusBarNotification.getNotification().extras;
					if (notificationExtras != null) {
						// Three sources are tried in order to detect the style: the compat
						// template class name, then keys specific to each style, then the platform
						// template name. The first match wins.
						String template = notificationExtras.getString("androidx.core.app.extra.COMPAT_TEMPLATE");
						if (template != null) {
							parsed = switch (template) {
								case "androidx.core.app.NotificationCompat$BigPictureStyle" -> new NotificationCompat.BigPictureStyle();
								case "androidx.core.app.NotificationCompat$BigTextStyle" -> new NotificationCompat.BigTextStyle();
								case "androidx.core.app.NotificationCompat$InboxStyle" -> new NotificationCompat.InboxStyle();
								case "androidx.core.app.NotificationCompat$MessagingStyle" -> new NotificationCompat.MessagingStyle();
								case "androidx.core.app.NotificationCompat$CallStyle" -> new NotificationCompat.CallStyle();
								case "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle" -> new NotificationCompat.DecoratedCustomViewStyle();
								case "androidx.core.app.NotificationCompat$ProgressStyle" -> new NotificationCompat.ProgressStyle();
								default -> null;
							};
						}
						// Without a recognized compat template name, the first style-specific
						// extras key found decides, checked from MessagingStyle down to
						// ProgressStyle.
						if (parsed == null) {
							if (notificationExtras.containsKey("android.selfDisplayName") || notificationExtras.containsKey("android.messagingStyleUser")) {
								parsed = new NotificationCompat.MessagingStyle();
							} else if (notificationExtras.containsKey("android.picture") || notificationExtras.containsKey("android.pictureIcon")) {
								parsed = new NotificationCompat.BigPictureStyle();
							} else if (notificationExtras.containsKey("android.bigText")) {
								parsed = new NotificationCompat.BigTextStyle();
							} else if (notificationExtras.containsKey("android.textLines")) {
								parsed = new NotificationCompat.InboxStyle();
							} else if (notificationExtras.containsKey("android.callType")) {
								parsed = new NotificationCompat.CallStyle();
							} else if (notificationExtras.containsKey("android.progressSegments") || notificationExtras.containsKey("android.progressPoints")) {
								parsed = new NotificationCompat.ProgressStyle();
							} else {
								parsed = switch (Objects.toString(notificationExtras.getString("android.template"), "")) {
									case "android.app.Notification$BigPictureStyle" -> new NotificationCompat.BigPictureStyle();
									case "android.app.Notification$BigTextStyle" -> new NotificationCompat.BigTextStyle();
									case "android.app.Notification$InboxStyle" -> new NotificationCompat.InboxStyle();
									// The platform ProgressStyle is only mapped on SDK 36 or
									// later. On older versions the result is null.
									case "android.app.Notification$ProgressStyle" -> Build.VERSION.SDK_INT >= 36 ? new NotificationCompat.ProgressStyle() : null;
									case "android.app.Notification$MessagingStyle" -> new NotificationCompat.MessagingStyle();
									case "android.app.Notification$DecoratedCustomViewStyle" -> new NotificationCompat.DecoratedCustomViewStyle();
									default -> null;
								};
							}
						}
						if (parsed != null) {
							// If the extras hold values of unexpected types, ClassCastException is
							// caught, the old history is dropped, and a fresh style is used.
							try { parsed.restoreFromCompatExtras(notificationExtras); } catch (ClassCastException err) { parsed = null; }
						}
					}
					// Only a MessagingStyle can carry chat history, so a restored style of any
					// other kind is ignored.
					style = parsed instanceof NotificationCompat.MessagingStyle ? (NotificationCompat.MessagingStyle)parsed : null;
				}
			}
			if (style == null) style = new NotificationCompat.MessagingStyle(selfUser);
			@SuppressWarnings("unchecked")
			List<NotificationCompat.MessagingStyle.Message> staleMessages = style.getMessages();
			if (chatPush.isGroup) {
				String conversationName = chatPush.conversationName;
				// A group is titled by conversation_name, or by the push title when that is empty.
				// A one-to-one push leaves any restored title and group flag as they were.
				style.setConversationTitle(conversationName.length() == 0 ? title : conversationName);
				style.setGroupConversation(true);
			}

			Person.Builder senderBuilder = new Person.Builder();
			senderBuilder.setName(chatPush.senderName);
			Person sender = senderBuilder.build();
			// The message time is the device clock when the push arrives, not a time from the
			// payload.
			long timestamp = System.currentTimeMillis();
			staleMessages.add(new NotificationCompat.MessagingStyle.Message(body, timestamp, sender));
			int limit = 25;
			// At most one entry is removed per push, so the history stays at 25 only if it held no
			// more than 25 before. Example: 25 restored entries plus 1 new gives 26, and the
			// oldest, at index 0, is dropped.
			if (staleMessages.size() > limit) {
				staleMessages.remove(0);
			}

			// The true flag selects the chat-message form of the builder. This path is the only
			// caller here that passes it.
			NotificationCompat.Builder builder = NotificationHelper.buildChatNotification(appContext, conversationId, true);
			builder.setStyle(style);
			builder.setContentTitle(title);
			builder.setContentText(body);
			if (chatPush.quickReply) {
				builder.addAction(NotificationHelper.buildReplyAction(appContext, conversationId, messageId));
				// The request code comes from the conversation ID, so different conversations
				// usually get different pending intents. Example: ID a has hashCode 97, giving 97
				// * 31 + 2 = 3009. The multiplication wraps silently on overflow.
				int requestCodeBase = conversationId.hashCode() * 31;
				int requestCode = requestCodeBase + 2;
				Intent markReadIntent = new Intent(appContext, ChatReplyReceiver.class);
				markReadIntent.setAction("vn.brirobex.meet.CHAT_MARK_READ");
				markReadIntent.putExtra("conversation_id", conversationId);
				markReadIntent.putExtra("message_id", messageId);
				// The mark-read broadcast goes to ChatReplyReceiver, with the conversation and
				// message IDs as extras.
				PendingIntent markReadPi = PendingIntent.getBroadcast(appContext, requestCode, markReadIntent, 201326592);
				NotificationCompat.Action.Builder markReadAction = new NotificationCompat.Action.Builder(R.drawable.ic_notification, appContext.getString(R.string.chat_mark_read_action), markReadPi);
				markReadAction.setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ);
				markReadAction.setShowsUserInterface(false);
				builder.addAction(markReadAction.build());
			}
			// The count normally includes the new message, because its sender is always set above.
			int unreadCount = 0;
			for (NotificationCompat.MessagingStyle.Message cached : staleMessages) {
				// Counts history entries with a sender. The overflow check cannot fire with
				// histories this short, but it keeps the count from wrapping negative.
				if (cached.getPerson() != null && ++unreadCount < 0) {
					throw new ArithmeticException("Count overflow has happened.");
				}
			}
			// Floored at 1, so the number is never 0, even when no entry has a sender.
			if (unreadCount < 1) unreadCount = 1;
			builder.setNumber(unreadCount);
			Notification n = builder.build();
			// Posting under the conversation ID with id 85 lets the next push for this
			// conversation find this notification and extend its history.
			NotificationHelper.postNotification(appContext, conversationId, 85, n);
			return;
		}
	}
}
