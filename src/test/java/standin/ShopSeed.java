package standin;

import com.fasterxml.jackson.databind.node.ArrayNode;

/** Lets a test read and add to the stand-in server's data, as its endpoints see it. */
public final class ShopSeed {

    private ShopSeed() {
    }

    public static ArrayNode array(ShopServer shop, String name) {
        return shop.array(name);
    }
}
