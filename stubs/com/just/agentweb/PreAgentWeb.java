package com.just.agentweb;

/** Stand-in for AgentWeb (not served here): the web view made, before its first page. */
public final class PreAgentWeb {
  private final AgentWeb agentWeb;

  PreAgentWeb(AgentWeb agentWeb) {
    this.agentWeb = agentWeb;
  }

  public PreAgentWeb ready() {
    return this;
  }

  /** Loads url into the web view; null or empty loads nothing. */
  public AgentWeb go(String url) {
    agentWeb.load(url);
    return agentWeb;
  }
}
