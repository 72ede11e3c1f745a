/*
 * Flutter host activity whose configureFlutterEngine adds plugins to the engine registry, opens
 * every app channel, and stores some of those channels in static fields or on their targets.
 * Launch intents and new intents both go to SharedContentHandler and ChatNotifications. Permission
 * results and activity results are forwarded to the permission_handler manager. Every registration
 * goes through channel, which adds the app's prefix, or plugin, which also adds the handler to the
 * registry.
 */
package vn.brirobex.meet;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import app.analytics2.ChannelHandler;
import app.channels.BadgeTarget;
import app.platform.AlertPlayer;
import app.platform.AudioProcessingHolder;
import app.platform.ChatFileSaver;
import app.platform.ChatChannelHandler;
import app.platform.ChatNotifications;
import app.platform.MeetMethodHandler;
import app.platform.PluginLookup;
import app.platform.ProjectionRegistry;
import app.platform.ShareChannelHandler;
import app.platform.SharedContentHandler;
import app.platform.ToneHolder;
import app.platform.VideoProcessorManager;
import com.google.android.gms.internal.measurement.ic_2;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCodec;
import permissions.PermissionManager;
import supplier.CompatHelper;

/** The Flutter host: it creates the app's channels and registers the handler of each role. */
public class MainActivity extends FlutterActivity {
    /** Read by CallbackRouter's method-result route. */
    public static int defaultMode;
    /** permission_handler's manager: the activity hands it the answers of its requests. */
    public PermissionManager permissionManager;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.d.add(new FlutterWebRTCPlugin());
        // One share channel is stored in three static fields, so link and share pings all travel
        // over vn.brirobex.meet/share.
        ShareChannelHandler.channel = SharedContentHandler.deepLinkSink = SharedContentHandler.eventSink = channel("share", new ShareChannelHandler());
        plugin(io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin.CHANNEL, new io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin());
        plugin(firebase.messaging.support.AnalyticsWrapper.CHANNEL, new firebase.messaging.support.AnalyticsWrapper());
        plugin(plugincalls.CallHelper.CHANNEL, new plugincalls.CallHelper());
        plugin(messagingplugin.MessagingPluginHandler.CHANNEL, new messagingplugin.MessagingPluginHandler());
        plugin(com.llfbandit.record.RecordPlugin.CHANNEL, new com.llfbandit.record.RecordPlugin());
        plugin(storage.SecureStoragePlugin.CHANNEL, new storage.SecureStoragePlugin());
        // Its activity field is set straight after construction, before the channel that hands it
        // permission calls is opened.
        permissionManager = new PermissionManager(this);
        permissionManager.activity = this;
        // This channel keeps permission_handler's own name instead of going through channel, which
        // would add the app prefix.
        new MethodChannel(flutterEngine.dartExecutor, "flutter.baseflow.com/permissions/methods")
                .setMethodCallHandler(new ChannelHandler(this, null, permissionManager, null));
        // Only the app_lock channel is kept, in CompatHelper.coverListener, while the channels for
        // MeetMethodHandler modes 1 to 3 are not stored.
        CompatHelper.coverListener = channel("app_lock", new MeetMethodHandler(0, this));
        channel("ongoing_call", new MeetMethodHandler(1, this));
        channel("app_info", new MeetMethodHandler(2, this));
        channel("screen", new MeetMethodHandler(3, this));
        ChatNotifications.channel = channel("chat", new ChatChannelHandler(getApplicationContext()));
        role("alert", new AlertPlayer(getApplicationContext()), 15);
        role("badge", new BadgeTarget(getApplicationContext()), 16);
        // One ic_2 serves both the audio_output method channel and the events stream, so both use
        // a single AudioManager.
        ic_2 outputs = new ic_2((AudioManager) getSystemService(AUDIO_SERVICE));
        role("audio_output", outputs, 17);
        // The event channel name is written out in full because channel only builds
        // MethodChannels.
        new EventChannel(flutterEngine.dartExecutor, "vn.brirobex.meet/audio_output/events", MethodCodec.INSTANCE).setStreamHandler(outputs);
        VideoProcessorManager blur = new VideoProcessorManager(this, new PluginLookup(flutterEngine, 0));
        // The returned channel is stored on the target, and noise and screenShare get theirs in
        // the same way below.
        blur.channel = role("blur", blur, 18);
        role("files", new ChatFileSaver(this), 19);
        AudioProcessingHolder noise = new AudioProcessingHolder(new PluginLookup(flutterEngine, 1));
        noise.eventSink = role("noise_suppression", noise, 20);
        role("ringback", new ToneHolder(), 21);
        ProjectionRegistry screenShare = new ProjectionRegistry();
        screenShare.channel = role("screen_share", screenShare, 22);
    }

    /** One of app.channels.ChannelHandler's app roles (variants 15-21; any other is the screen-share watch) on its channel. */
    private MethodChannel role(String name, Object target, int variant) {
        // For example, role("badge", target, 16) opens vn.brirobex.meet/badge with variant 16 of
        // the handler.
        return channel(name, new app.channels.ChannelHandler(target, variant));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every onCreate, including after recreation, with whichever intent started
        // the activity.
        SharedContentHandler.handleIntent(this, getIntent());
        ChatNotifications.handleIntent(this, getIntent());
        CompatHelper.updateRecentsScreenshot(this);
    }

    /** With the app lock on, the cover hides the content before the recents snapshot is taken. */
    @Override
    protected void onPause() {
        super.onPause();
        CompatHelper.applyCover(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // launched the activity.
        setIntent(intent);
        SharedContentHandler.handleIntent(this, intent);
        ChatNotifications.handleIntent(this, intent);
    }

    /** The app's own channels are named vn.brirobex.meet/<role>. */
    public final MethodChannel channel(String role, MethodChannel.MethodCallHandler handler) {
        // For example, the role "chat" gives the channel name vn.brirobex.meet/chat.
        MethodChannel channel = new MethodChannel(flutterEngine.dartExecutor, "vn.brirobex.meet/" + role);
        channel.setMethodCallHandler(handler);
        return channel;
    }

    /** A plugin joins the engine's registry and answers on its own channel. */
    public final <T extends wb.b_2 & MethodChannel.MethodCallHandler> MethodChannel plugin(String name, T plugin) {
        // T has to be both a wb.b_2, to join the registry, and a MethodCallHandler, to answer on
        // the channel.
        flutterEngine.d.add(plugin);
        MethodChannel channel = new MethodChannel(flutterEngine.dartExecutor, name);
        channel.setMethodCallHandler(plugin);
        return channel;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on unfiltered, so the manager sees the request code of each.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is passed on, while resultCode and data do not reach the manager.
        permissionManager.onActivityResult(requestCode);
    }
}
