package app.scheduler.config;

/** Conditions a scheduled job can require. */
public enum JobFlag {
  NETWORK_UNMETERED,
  DEVICE_IDLE,
  DEVICE_CHARGING;

}
