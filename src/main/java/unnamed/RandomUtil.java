package unnamed;

import java.util.Random;

public class RandomUtil {

    private static final Random random = new Random();

    /**
     * 返回min~max之间的数，包含两端
     */
    public static int between(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
