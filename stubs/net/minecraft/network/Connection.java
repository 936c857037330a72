// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The link between the integrated server and the client: packets to the server are handled at once on the server thread, packets to the client wait until the client drains them.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Connection {
	private final MinecraftServer server;
	private final Deque<Packet<ClientPacketListener>> toClient = new ArrayDeque<>();
	private ServerGamePacketListenerImpl serverListener;
	@Nullable
	private ClientPacketListener clientListener;
	private boolean connected = true;

	public Connection(MinecraftServer server) {
		this.server = server;
	}

	public void setListeners(ServerGamePacketListenerImpl serverListener, @Nullable ClientPacketListener clientListener) {
		this.serverListener = serverListener;
		this.clientListener = clientListener;
	}

	public void sendToServer(Packet<ServerGamePacketListenerImpl> packet) {
		if (connected)
			server.executeBlocking(() -> packet.handle(serverListener));
	}

	public synchronized void sendToClient(Packet<ClientPacketListener> packet) {
		if (connected && clientListener != null)
			toClient.add(packet);
	}

	/** Handles the packets waiting for the client, on the client thread; false when there were none. */
	public boolean drainToClient() {
		boolean any = false;
		while (true) {
			Packet<ClientPacketListener> packet;
			synchronized (this) {
				packet = toClient.poll();
			}
			if (packet == null || clientListener == null)
				return any;
			packet.handle(clientListener);
			any = true;
		}
	}

	public void disconnect(Component reason) {
		if (connected) {
			connected = false;
			if (clientListener != null)
				clientListener.onDisconnect(reason);
		}
	}
}
