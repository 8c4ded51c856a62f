/* Stand-in for the alarm host's LAN socket (a device; no registry serves it): the WebSocket the
 * app opens at ws://<host ipaddr>:<ServerConfig.hostLanPort>/ws in learn mode. Each pair-trigger
 * command ({"cmd":"CMD_TRIGGERPAIR",...}) is answered with the code the host reads from the
 * accessory that is triggered next, "<stype>_<id>"; "-50" when that accessory is already paired,
 * "-1" when nothing was heard. Listens on 127.0.0.1 only; start(0) takes a free port. */
package com.syvazo.standin.host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

public class HostLanStandIn {

    /** What the host answers to each trigger, in order; the last one repeats. */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /** The trigger commands the app sent, as received. */
    private final List<JsonObject> triggers = new CopyOnWriteArrayList<>();
    private EventLoopGroup group;
    private Channel server;
    private int port;

    /** The accessory that is triggered: its subcategory code and id as the host reads them. */
    public HostLanStandIn accessory(String stype, String id) {
        answers.add(stype + "_" + id);
        return this;
    }

    /** The next trigger gets this status instead ("-50" already paired, "-1" nothing heard). */
    public HostLanStandIn status(String code) {
        answers.add(code);
        return this;
    }

    public List<JsonObject> triggers() {
        return triggers;
    }

    public int port() {
        return port;
    }

    public HostLanStandIn start(int wantedPort) throws InterruptedException {
        group = new NioEventLoopGroup(1);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 16),
                                new WebSocketServerProtocolHandler("/ws"), new Handler());
                    }
                })
                .bind("127.0.0.1", wantedPort).sync().channel();
        port = ((InetSocketAddress) server.localAddress()).getPort();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.close().syncUninterruptibly();
        }
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        }
    }

    private class Handler extends SimpleChannelInboundHandler<TextWebSocketFrame> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            JsonObject command;
            try {
                command = JsonParser.parseString(frame.text()).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if (!command.has("cmd") || !"CMD_TRIGGERPAIR".equals(command.get("cmd").getAsString())) {
                return;
            }
            triggers.add(command);
            String answer = answers.isEmpty() ? "-1" : answers.get(Math.min(triggers.size(), answers.size()) - 1);
            ctx.channel().writeAndFlush(new TextWebSocketFrame(answer));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
