package com.garsavia.portal.activities;

import d.d.b.b.a.q.b_2;
import d.d.b.b.a.q.c_2;

public final class InitCallback implements c_2 {
    /**
     * Single shared instance. The initialization status it receives is ignored.
     */
    public static final InitCallback INSTANCE = new InitCallback();

    @Override
    public void a(b_2 initializationStatus) {
    }

}
