// Stands in for the app's REST server (which can't be had here): okhttp3's MockWebServer on a free
// localhost port, serving every path the app calls through ApiDispatcher from stubs/restserver/data.json.
package restserver;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {

    private final MockWebServer server = new MockWebServer();
    private ApiDispatcher dispatcher;

    /** Starts on a free localhost port with a fresh copy of the data. */
    public StandInServer start() throws IOException {
        server.start();
        dispatcher = new ApiDispatcher(new Data(url()));
        server.setDispatcher(dispatcher);
        return this;
    }

    /** The base URL, e.g. http://localhost:PORT/ (the value for the system property branevex.server). */
    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** How many requests the server has received, for tests that check no call was made. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** The server's state, for tests that set up or check what the server holds. */
    public Data data() {
        return dispatcher.data;
    }

    /** Starts the server, prints its URL and serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer standIn = new StandInServer().start();
        System.out.println(standIn.url());
        Thread.currentThread().join();
    }
}
