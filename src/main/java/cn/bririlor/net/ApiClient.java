/*
 * Singleton, created on first use, that builds request URLs by adding a path to a fixed base
 * address.
 */
package cn.bririlor.net;

public final class ApiClient
{
	private static final String BASE_URL = "http://api.example:8091";
	private static ApiClient instance = null;

	private ApiClient() {
	}

	public static ApiClient getInstance() {
		// The first null check runs without a lock; createInstance repeats it under the class
		// lock.
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
	}

	public final String buildUrl(String path) {
		// No separator is added, so the path must bring its own leading slash.
		return (BASE_URL + path);
	}
}
