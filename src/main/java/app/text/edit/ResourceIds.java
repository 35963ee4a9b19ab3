/*
 * Holds three fixed int arrays that other classes read by position; nothing here computes or
 * changes them, so only their order and length are set by this code. Being public and static, each
 * array is one shared instance for every caller.
 */
package app.text.edit;

public class ResourceIds {

    /**
     * Seven values, each one greater than the one before, at indexes 0 to 6.
     */
    public static final int[] thumbIds = new int[]{
            2131165428,
            2131165429,
            2131165430,
            2131165431,
            2131165432,
            2131165433,
            2131165434
    };

    /**
     * Seven values in the same one-step ascending run, at indexes 0 to 6.
     */
    public static final int[] iconIds = new int[]{
            2131165302,
            2131165303,
            2131165304,
            2131165305,
            2131165306,
            2131165307,
            2131165308
    };

    /**
     * Fifty values rising by one from first to last, at indexes 0 to 49.
     */
    public static final int[] stickerIds = new int[]{
            2131165325,
            2131165326,
            2131165327,
            2131165328,
            2131165329,
            2131165330,
            2131165331,
            2131165332,
            2131165333,
            2131165334,
            2131165335,
            2131165336,
            2131165337,
            2131165338,
            2131165339,
            2131165340,
            2131165341,
            2131165342,
            2131165343,
            2131165344,
            2131165345,
            2131165346,
            2131165347,
            2131165348,
            2131165349,
            2131165350,
            2131165351,
            2131165352,
            2131165353,
            2131165354,
            2131165355,
            2131165356,
            2131165357,
            2131165358,
            2131165359,
            2131165360,
            2131165361,
            2131165362,
            2131165363,
            2131165364,
            2131165365,
            2131165366,
            2131165367,
            2131165368,
            2131165369,
            2131165370,
            2131165371,
            2131165372,
            2131165373,
            2131165374
    };
}
