/*
 * Receives device event notifications as an event id and integer type.
 */
package hsl.p2pipcam.activity;

public interface DeviceStatusListener {

	void receiveDeviceStatus(long id, int type);
}
