package elmetra;

public abstract class ElmeTraLookupAlt
{

    /**
     * Same value as ElmeTraLookup. Change both together.
     */
    public static String className = "i8.h";

    public ElmeTraLookupAlt()
    {
    }
}
