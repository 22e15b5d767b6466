// Stand-in for the client's sign-in service: it always refuses.
package me.Lanviro.Terror.API;

import java.io.IOException;

public class ExodusAPI {
    public static String getUserName() throws IOException {
        throw new IOException("sign-in refused");
    }

    public static String getRole() throws IOException {
        throw new IOException("sign-in refused");
    }
}
