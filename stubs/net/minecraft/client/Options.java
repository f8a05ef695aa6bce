// Stand-in for the host's net.minecraft.client.Options (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client;

public class Options {
    public KeyMapping[] f_92059_ = new KeyMapping[0]; // keyMappings
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; } // getCameraType
}
