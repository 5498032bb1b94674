package com.cysarix.rnsdk;

public final class R
{
    private R()
    {
    }
}
