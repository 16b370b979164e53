/*
 * Injects at the start of onDeath for class_1309, so the death of any tracked rift mob is reported
 * to RiftMobTracker.
 */
package galtalix.mixin;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galtalix.RiftMobTracker;

@Mixin(class_1309.class)
public abstract class LivingEntityDeathMixin {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void sealbound_rift_scroll$onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        // Only deaths where field_9236 is false reach the tracker, the same condition under which
        // the scroll registers rifts.
        if (!entity.method_37908().field_9236) {
            UUID entityId = entity.method_5667();

            // Entities the tracker does not know are ignored.
            if (RiftMobTracker.isTrackedMob(entityId)) {
                RiftMobTracker.onMobDeath(entityId);
            }
        }
    }
}
