// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final List<Component> messages = new ArrayList<>();

    public Player(Level level) { super(level); }
    /**
     * Messages are only kept in the list getMessages returns; Minecraft has no getMessages.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
    public List<Component> getMessages() { return messages; }
}
