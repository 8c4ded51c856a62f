/* Stand-in for the vendor cloud (a server that commands other machines; no registry serves it):
 * one small server on 127.0.0.1 for the REST API (the paths of com.syvazo.module.api.ApiService,
 * form fields "json"/"token"/"gm") and the host WebSocket (/device/ws/v2/<key>); it also plays the
 * outside file hosts (the Qiniu upload host, the photo host, the language service and the web
 * pages: see files).
 * Payloads are decoded and encoded with the app's own com.syvazo.http.ByteUtils; the state and the
 * answers are in CloudStore. Tests start it with start(0) (a free port) and point the app at it
 * (ServerConfig and the "apikey" preference); `main` runs it alone (see main). */
package com.syvazo.standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvazo.http.ByteUtils;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

public class CloudStandIn {

    private final CloudStore store = new CloudStore();
    /** The app's authenticated sockets, per host token. */
    private final Map<String, CopyOnWriteArraySet<Channel>> sockets = new ConcurrentHashMap<>();
    /** The host answers a little after the cloud took the command, in order. */
    private final ScheduledExecutorService host = Executors.newSingleThreadScheduledExecutor();
    private EventLoopGroup group;
    private Channel server;
    private int port;

    public CloudStore store() {
        return store;
    }

    public int port() {
        return port;
    }

    /** True while an app socket is open and accepted for the host with this token. */
    public boolean hasSocket(String devicetoken) {
        CopyOnWriteArraySet<Channel> channels = sockets.get(devicetoken);
        return channels != null && !channels.isEmpty();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public CloudStandIn start(int wantedPort) throws InterruptedException {
        store.setHostLink(new CloudStore.HostLink() {
            @Override
            public void send(String devicetoken, JsonObject message) {
                sendToHost(devicetoken, message);
            }

            @Override
            public boolean isEmpty(String devicetoken) {
                CopyOnWriteArraySet<Channel> channels = sockets.get(devicetoken);
                return channels == null || channels.isEmpty();
            }
        });
        group = new NioEventLoopGroup(2);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 20),
                                new WebSocketServerProtocolHandler("/device/ws", null, false, 1 << 16, false, true),
                                new Handler());
                    }
                })
                .bind("127.0.0.1", wantedPort).sync().channel();
        port = ((InetSocketAddress) server.localAddress()).getPort();
        return this;
    }

    public void stop() {
        host.shutdownNow();
        if (server != null) {
            server.close().syncUninterruptibly();
        }
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        }
    }

    private void sendToHost(final String devicetoken, final JsonObject message) {
        host.schedule(new Runnable() {
            @Override
            public void run() {
                JsonElement result = message.remove("Result");
                message.addProperty("Result", result == null || result.isJsonNull() ? "" : ByteUtils.getSnappySC(result.toString()));
                CopyOnWriteArraySet<Channel> channels = sockets.get(devicetoken);
                if (channels != null) {
                    for (Channel channel : channels) {
                        channel.writeAndFlush(new TextWebSocketFrame(message.toString()));
                    }
                }
            }
        }, 50, TimeUnit.MILLISECONDS);
    }

    private class Handler extends SimpleChannelInboundHandler<Object> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest) {
                rest(ctx, (FullHttpRequest) msg);
            } else if (msg instanceof TextWebSocketFrame) {
                socketText(ctx.channel(), ((TextWebSocketFrame) msg).text());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            for (CopyOnWriteArraySet<Channel> channels : sockets.values()) {
                channels.remove(ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    /** The first frame of a socket is the encoded "usertoken&devicetoken_<micros>"; "1" accepts it. */
    private void socketText(Channel channel, String text) {
        String auth;
        try {
            auth = ByteUtils.getReverSCWithOutSnappy(text);
        } catch (RuntimeException e) {
            channel.close();
            return;
        }
        int amp = auth.indexOf('&');
        int underscore = auth.lastIndexOf('_');
        if (amp < 0 || underscore < amp) {
            channel.close();
            return;
        }
        String userToken = auth.substring(0, amp);
        String devicetoken = auth.substring(amp + 1, underscore);
        if (!store.mayConnect(userToken, devicetoken)) {
            channel.close();
            return;
        }
        CopyOnWriteArraySet<Channel> channels = sockets.get(devicetoken);
        if (channels == null) {
            sockets.putIfAbsent(devicetoken, new CopyOnWriteArraySet<Channel>());
            channels = sockets.get(devicetoken);
        }
        channels.add(channel);
        channel.writeAndFlush(new TextWebSocketFrame("1"));
    }

    /** A log upload sends its text in the form field "content" (encoded as "json" is) beside "zip". */
    private static JsonObject uploadedContent(JsonObject json, Map<String, List<String>> form) {
        JsonObject fields = json == null ? new JsonObject() : json;
        fields.addProperty("content", ByteUtils.getReverSCWithOutSnappy(form.get("content").get(0)));
        if (form.containsKey("zip")) {
            fields.addProperty("zip", form.get("zip").get(0));
        }
        return fields;
    }

    /** Plain pages at the paths of the web pages that About us, Help and the privacy policy open. */
    private static final Map<String, String> PAGES = Map.of(
            "/about_us", "About us", "/help", "Help", "/policy/index.html", "Privacy policy");

    /**
     * The outside file hosts, on this server too: a Qiniu form upload (multipart POST with the
     * fields token, key and file; the reply is {"hash", "key"}), a GET of an uploaded file by its
     * key (the photo and doorbell picture hosts: ServerConfig.photoHost + key; the language service:
     * its list at ServerConfig.languageUrl + app key, its language file at the list's CDNPath), and a
     * plain page at each PAGES path. False for anything else, which goes on as a REST call.
     */
    private boolean files(ChannelHandlerContext ctx, FullHttpRequest request) {
        if (request.method() == HttpMethod.POST && HttpPostRequestDecoder.isMultipart(request)) {
            qiniuUpload(ctx, request);
            return true;
        }
        if (request.method() != HttpMethod.GET) {
            return false;
        }
        String path = new QueryStringDecoder(request.uri()).path();
        byte[] file = store.file(path.substring(1));
        if (file != null) {
            send(ctx, HttpResponseStatus.OK, "application/octet-stream", file);
        } else if (PAGES.containsKey(path)) {
            String title = PAGES.get(path);
            send(ctx, HttpResponseStatus.OK, "text/html; charset=utf-8", ("<html><head><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            return false;
        }
        return true;
    }

    private void qiniuUpload(ChannelHandlerContext ctx, FullHttpRequest request) {
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
        try {
            String token = "";
            String key = null;
            byte[] data = null;
            for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                if (part instanceof FileUpload) {
                    data = ((FileUpload) part).get();
                } else if (part instanceof Attribute && "token".equals(part.getName())) {
                    token = ((Attribute) part).getValue();
                } else if (part instanceof Attribute && "key".equals(part.getName())) {
                    key = ((Attribute) part).getValue();
                }
            }
            String stored = data == null ? null : store.upload(token, key, data);
            JsonObject body = new JsonObject();
            if (stored == null) {
                body.addProperty("error", data == null ? "file is missing" : "bad token");
            } else {
                body.addProperty("hash", CloudStore.hash(data));
                body.addProperty("key", stored);
            }
            send(ctx, stored == null ? HttpResponseStatus.UNAUTHORIZED : HttpResponseStatus.OK,
                    "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            send(ctx, HttpResponseStatus.BAD_REQUEST, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            decoder.destroy();
        }
    }

    private static void send(ChannelHandlerContext ctx, HttpResponseStatus status, String type, byte[] content) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(content));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        response.headers().set("X-Reqid", Long.toHexString(System.nanoTime()));
        response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, content.length);
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }

    /**
     * The answer to a scanned accessory code: its data as plain JSON; an error carries only its
     * status (no reason phrase), which is what the app tells apart.
     */
    private static void scannedCode(ChannelHandlerContext ctx, CloudStore.Reply reply) {
        byte[] content = reply.result == null ? new byte[0] : reply.result.toString().getBytes(StandardCharsets.UTF_8);
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                new HttpResponseStatus(reply.status, ""), Unpooled.wrappedBuffer(content));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
        response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, content.length);
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }

    private void rest(ChannelHandlerContext ctx, FullHttpRequest request) {
        if (files(ctx, request)) {
            return;
        }
        String path = new QueryStringDecoder(request.uri()).path();
        Map<String, List<String>> form = new QueryStringDecoder(
                request.content().toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8, false).parameters();
        JsonObject body = new JsonObject();
        CloudStore.Reply reply;
        try {
            JsonObject json = null;
            if (form.containsKey("json")) {
                json = JsonParser.parseString(ByteUtils.getReverSCWithOutSnappy(form.get("json").get(0))).getAsJsonObject();
            }
            if (form.containsKey("content")) {
                json = uploadedContent(json, form);
            }
            String token = "";
            if (form.containsKey("token")) {
                String stamped = ByteUtils.getReverSCWithOutSnappy(form.get("token").get(0));
                int underscore = stamped.lastIndexOf('_');
                token = underscore < 0 ? stamped : stamped.substring(0, underscore);
            }
            if (path.startsWith("/!")) {
                scannedCode(ctx, store.scanned(path.substring(1), token));
                return;
            }
            reply = store.handle(path, json, token);
        } catch (RuntimeException e) {
            reply = new CloudStore.Reply(CloudStore.BAD_REQUEST, "bad request: " + e.getMessage(), null);
        }
        body.addProperty("Status", reply.status);
        body.addProperty("Action", path);
        body.addProperty("MessageId", "");
        body.addProperty("ErrorMessage", reply.error);
        body.addProperty("Result", reply.status != CloudStore.OK ? "" : ByteUtils.getSnappySC(wrap(reply.result).toString()));

        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                Unpooled.copiedBuffer(body.toString(), StandardCharsets.UTF_8));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
        response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }

    /**
     * An object result goes as it is; any other value (list, text, nothing) beside a gmtime, which
     * the app's ResultConverter takes off again.
     */
    private static JsonElement wrap(JsonElement result) {
        if (result != null && result.isJsonObject()) {
            return result;
        }
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("gmtime", System.currentTimeMillis() * 1000);
        if (result != null && !result.isJsonNull()) {
            wrapped.add("data", result);
        }
        return wrapped;
    }

    /** Arguments: [port [uid password [deviceid name]]]: an account (and its host) to begin with. */
    public static void main(String[] args) throws InterruptedException {
        CloudStandIn cloud = new CloudStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length >= 3) {
            cloud.store().addAccount(args[1], args[2]);
        }
        if (args.length >= 5) {
            cloud.store().addHost(args[1], args[3], args[4], 30);
        }
        System.out.println("cloud stand-in on 127.0.0.1:" + cloud.port());
        cloud.server.closeFuture().sync();
    }
}
