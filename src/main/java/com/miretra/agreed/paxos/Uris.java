/*
 * Constant request paths for the prepare, accept, commit and read operations, each built by
 * appending a name to the shared prefix.
 */
package com.miretra.agreed.paxos;

public class Uris {
    private static final String PREFIX = "/agreed";
    public static final String PREPARE = PREFIX + "/prepare";
    public static final String ACCEPT = PREFIX + "/accept";
    public static final String COMMIT = PREFIX + "/commit";
    public static final String READ = PREFIX + "/read";
}
