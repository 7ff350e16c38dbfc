package standin;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Lets a test read and add to the stand-in server's data, as its endpoints see it. */
public final class ShopSeed {

    private ShopSeed() {
    }

    public static ArrayNode array(ShopServer shop, String name) {
        return shop.array(name);
    }

    /** The whole data, for a test that changes a keyed part of it (the config, catalogue details). */
    public static ObjectNode data(ShopServer shop) {
        return shop.data;
    }
}
