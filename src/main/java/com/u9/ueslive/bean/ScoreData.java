/*
 * Reads a string list as two scores followed by a winner flag.
 */
package com.u9.ueslive.bean;

import java.util.ArrayList;

public class ScoreData extends ArrayList<String> {



    public boolean isTeam1Won()
    {
        // A flag of "a" or "A" means team 1 won. Lists shorter than three elements throw
        // IndexOutOfBoundsException.
        return getFlag() != null && getFlag().compareToIgnoreCase("a") == 0;
    }

    public boolean isTeam2Won()
    {
        return getFlag() != null && getFlag().compareToIgnoreCase("b") == 0;
    }

    public String getScore1()
    {
        return get(0);
    }

    public String getScore2()
    {
        return get(1);
    }

    public String getFlag()
    {
        return get(2);
    }



}
