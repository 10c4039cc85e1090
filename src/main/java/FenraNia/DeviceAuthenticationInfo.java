package FenraNia;

class DeviceAuthenticationInfo {
	public String deviceId;
	public String deviceName;
	public DeviceAuthenticationInfo(String id, String name){
		this.deviceId = id;
		this.deviceName = name;	}

}
