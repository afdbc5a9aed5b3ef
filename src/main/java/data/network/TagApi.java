package data.network;

import app.model.Tag;

import k.b_2;
import k.j0.p;

public interface TagApi {
    @k.j0.e_2("tags/{id}")
    b_2<Tag> getTag(@p("id") String id);
}
