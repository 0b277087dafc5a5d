package com.prilelin.features.todos;

import com.prilelin.mvi.MviContract;

public interface TodosDetailViewModel extends MviContract.MviViewModel {}
