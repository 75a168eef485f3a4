// Stand-in for xUtils 2.x: com.lidroid.xutils.exception.DbException, a failed database call.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }

    public DbException(String message) {
        super(message);
    }
}
