#!/usr/bin/env bash
# Starts the stub server and the app from IntroductionActivity under Robolectric, runs the steps
# (separated by ";"; README lists them) and prints the screen after each,
# with the server's picture-captcha and SMS-code lines. Given no steps, it reads them from its input,
# one a line, and prints the screen after each (end with Ctrl-D).
# usage: ./start.sh ['tap:同意;tap:密码登录;type:et_phone=13800000001']
cd "$(dirname "$0")" && mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsteps="${1:-}" -Dsteps.in="/proc/$$/fd/0" -Dstub.log=true 2>/dev/null \
  | sed -nu -e 's/\x1b\[[0-9;]*m//g' -e '/^== /,/^clickable:/p' -e '/^\(captcha for\|SMS to\) /p'
