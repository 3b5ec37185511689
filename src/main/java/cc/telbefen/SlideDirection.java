/*
 * Lists the slide edges and edge combinations, each with a fixed int code from 1 to 8.
 */
package cc.telbefen;

public enum SlideDirection {
    Left(1),
    Right(2),
    LeftAndRight(3),
    LeftMiddle(4),
    RightMiddle(5),
    LeftMiddleAndRightMiddle(6),
    LeftMiddleAndRight(7),
    RightMiddleAndLeft(8);

    public int code;

    private SlideDirection(int code) {
        this.code = code;
    }

    /**
     * Codes 1 to 7 map to their own constants. Every other value, such as 8, 0, -1 or 99, falls
     * through to RightMiddleAndLeft, so the method never returns null.
     */
    public static SlideDirection fromCode(int code) {
        return 1 == code ? Left :
                2 == code ? Right :
                        3 == code ? LeftAndRight :
                                4 == code ? LeftMiddle :
                                        5 == code ? RightMiddle :
                                                6 == code ? LeftMiddleAndRightMiddle :
                                                        7 == code ? LeftMiddleAndRight : RightMiddleAndLeft;
    }
}
